// Stand-in for the particle API of another mod (com.qdc_mod.qdc), which no registry serves: only what this mod calls.
package com.qdc_mod.qdc.boxes.particleBox.classes;

import java.util.ArrayList;
import java.util.List;

/** A set of particle amounts, such as a cost. */
public class ParticleCollection {
    public final List<ParticleItem> items = new ArrayList<ParticleItem>();

    public void add(ParticleItem item) {
        items.add(item);
    }
}
