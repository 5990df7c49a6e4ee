/*
 * Maps each filter choice to the EffectFactory name from which a CustomFilterEffect, and then
 * GLFilterView, builds the effect.
 */
package unnamed;

import android.media.effect.EffectFactory;

/** The filters the filter view offers, each an android.media.effect effect with its defaults. */
public enum FilterEffect {
    GRAYSCALE(EffectFactory.EFFECT_GRAYSCALE),
    SEPIA(EffectFactory.EFFECT_SEPIA),
    NEGATIVE(EffectFactory.EFFECT_NEGATIVE),
    POSTERIZE(EffectFactory.EFFECT_POSTERIZE),
    LOMOISH(EffectFactory.EFFECT_LOMOISH),
    DOCUMENTARY(EffectFactory.EFFECT_DOCUMENTARY);

    /**
     * The name later passed to EffectFactory.createEffect.
     */
    public final String effectName;

    FilterEffect(String effectName) {
        this.effectName = effectName;
    }
}
