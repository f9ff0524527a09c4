// Stand-in for Cobblemon's Pokemon (an outside mod, not served here): its party index and its scale.
package com.cobblemon.mod.common.pokemon;

public class Pokemon {
    private Integer partySlot;
    private float scale = 1.0f;

    /** The 0-based index in its owner's party, or null for a wild one. */
    public Integer getPartySlot() {
        return partySlot;
    }

    public void setPartySlot(Integer partySlot) {
        this.partySlot = partySlot;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
