/*
 * Holds a static initCapabilities entry point whose body is empty, so calling it changes nothing.
 */
package com.rallevia.qdc.core.init;

public class CapabilityInit {

    public static void initCapabilities() {
    }

}
