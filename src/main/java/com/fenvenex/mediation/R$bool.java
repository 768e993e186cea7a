package com.fenvenex.mediation;

/**
 * Holds a resource id, not the flag; read the value with Resources.getBoolean.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
}
