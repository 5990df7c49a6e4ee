/*
 * Inflates the editor layout with no parent and checks the photo editor view inside it. The view
 * holds three children in a fixed order: source image, filter view and brush view. The filter view
 * follows the source image. Choosing an effect shows the filter view with the current photo, and
 * setting a new photo hands it that photo and hides it until an effect is chosen again.
 */
package com.evrafen.navratriphotoframe.dussehraphotoframe.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.media.effect.EffectFactory;
import android.view.LayoutInflater;
import android.view.View;

import com.evrafen.dussehraphotoframe.diwaliphotoframe.photo.frame.editor.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CustomFilterEffect;
import unnamed.FilterEffect;
import unnamed.SourceImageView;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorViewTest {

    static PhotoEditorView inflate() {
        // Inflated with a null parent, so each test gets a fresh, unattached view tree.
        View layout = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_edit_starunity_dussera, null);
        return layout.findViewById(R.id.dussera_starunity_photoEditorView);
    }

    @Test
    public void layoutGivesSourceFilterAndBrushWithTheInitialPhoto() {
        PhotoEditorView view = inflate();
        assertEquals(3, view.getChildCount());
        assertSame(view.getSource(), view.getChildAt(0));
        assertSame(view.glFilterView, view.getChildAt(1));
        assertSame(view.getBrushDrawingView(), view.getChildAt(2));
        // The ids do not follow child order: the source is 1, the filter view is 3 and the brush
        // is 2.
        assertEquals(1, view.getChildAt(0).getId());
        assertEquals(3, view.getChildAt(1).getId());
        assertEquals(2, view.getChildAt(2).getId());
        // The layout supplies a starting image, so the source already holds a bitmap.
        assertNotNull(((SourceImageView) view.getSource()).getBitmap());
    }

    @Test
    public void filtersRenderTheCurrentPhotoWithTheChosenEffectUntilANewPhotoComes() {
        PhotoEditorView view = inflate();
        Bitmap initial = ((SourceImageView) view.getSource()).getBitmap();
        view.setFilterEffect(FilterEffect.SEPIA);
        assertEquals(View.VISIBLE, view.glFilterView.getVisibility());
        // The filter view renders the very bitmap the source holds, not a copy.
        assertSame(initial, view.glFilterView.bitmap);
        assertEquals(EffectFactory.EFFECT_SEPIA, view.glFilterView.customFilterEffect.effectName);

        Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // A new photo replaces the filter's bitmap at once but hides the filter view until an
        // effect is chosen again.
        view.getSource().setImageBitmap(photo);
        assertSame(photo, view.glFilterView.bitmap);
        assertEquals(View.GONE, view.glFilterView.getVisibility());

        CustomFilterEffect brighter = new CustomFilterEffect(EffectFactory.EFFECT_BRIGHTNESS);
        // Parameters are keyed by the platform effect's parameter name.
        brighter.parameters.put("brightness", 1.5f);
        view.setFilterEffect(brighter);
        assertEquals(View.VISIBLE, view.glFilterView.getVisibility());
        assertSame(photo, view.glFilterView.bitmap);
        // The filter view keeps the effect object it was given, with its parameters.
        assertSame(brighter, view.glFilterView.customFilterEffect);
    }
}
