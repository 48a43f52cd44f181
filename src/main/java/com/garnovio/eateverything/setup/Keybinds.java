/*
 * Defines two keyboard mappings, eat on R and spit on C, grouped under one category in the
 * controls menu; each string serves as its mapping's translation key.
 */
package com.garnovio.eateverything.setup;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class Keybinds {
    public static final String KEY_CATEGORY_EATEVERYTHING = "key.category.eateverything";

    public static final String KEY_EAT = "key.eateverything.eat";
    public static final String KEY_SPIT = "key.eateverything.spit";

    /**
     * IN_GAME limits conflict checks to gameplay, so these keys can share a key with bindings used
     * only in menus.
     */
    public static final KeyMapping EAT_KEY = new KeyMapping(KEY_EAT,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            KEY_CATEGORY_EATEVERYTHING);
    public static final KeyMapping SPIT_KEY = new KeyMapping(KEY_SPIT,
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C,
            KEY_CATEGORY_EATEVERYTHING);
}
