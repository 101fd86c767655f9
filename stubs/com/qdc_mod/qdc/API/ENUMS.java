// Stand-in for the particle API of another mod (com.qdc_mod.qdc), which no registry serves: only what this mod calls.
package com.qdc_mod.qdc.API;

public class ENUMS {
    public enum ParticleType { NATURE }
}
