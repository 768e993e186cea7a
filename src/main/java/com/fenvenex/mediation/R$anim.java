package com.fenvenex.mediation;

/**
 * Animation resource ids, not animations; load each one with AnimationUtils.loadAnimation.
 */
public final class R$anim {
    public static final int tt_dislike_animation_dismiss = 2130772013;
    public static final int tt_dislike_animation_show = 2130772014;
}
