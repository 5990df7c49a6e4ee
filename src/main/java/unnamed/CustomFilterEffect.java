/*
 * Pairs an effect name with parameters that GLFilterView sets on a new effect each frame before
 * applying it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An android.media.effect effect by its EffectFactory name, with the parameters set on it. */
public class CustomFilterEffect {

    public String effectName;
    /**
     * Keys are effect parameter names; an empty map applies the effect with its defaults.
     */
    public Map<String, Object> parameters = new HashMap<>();

    public CustomFilterEffect(String effectName) {
        this.effectName = effectName;
    }
}
