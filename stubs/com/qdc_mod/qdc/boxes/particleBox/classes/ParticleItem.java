// Stand-in for the particle API of another mod (com.qdc_mod.qdc), which no registry serves: only what this mod calls.
package com.qdc_mod.qdc.boxes.particleBox.classes;

import com.qdc_mod.qdc.API.ENUMS;

/** An amount of one particle kind. */
public class ParticleItem {
    public final ENUMS.ParticleType type;
    public final float amount;

    public ParticleItem(ENUMS.ParticleType type, float amount) {
        this.type = type;
        this.amount = amount;
    }
}
