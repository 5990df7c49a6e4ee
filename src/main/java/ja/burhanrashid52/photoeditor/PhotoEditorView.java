/*
 * Stacks three children in one RelativeLayout: the source image, centred and as wide as the
 * parent, then a GL filter view and a brush drawing view. The last two start hidden and are pinned
 * to the source image's top and bottom so they cover the same area. The source drawable can be set
 * from the XML attribute at index 0 of StyleableAttrs.styleable. Either setFilterEffect overload
 * shows the GL view, gives it the current source bitmap and an effect, and requests a render.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.BrushDrawingView;
import unnamed.CustomFilterEffect;
import unnamed.FilterEffect;
import unnamed.GLFilterView;
import unnamed.SourceImageListener;
import unnamed.SourceImageView;
import unnamed.StyleableAttrs;

public class PhotoEditorView extends RelativeLayout {

    public SourceImageView sourceImage;
    public BrushDrawingView brushDrawingView;
    public GLFilterView glFilterView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Setup image attributes
        sourceImage = new SourceImageView(getContext());
        // The fixed ids 1, 2 and 3 let the ALIGN_TOP and ALIGN_BOTTOM rules of the other children
        // point at this image, so they must stay distinct within this layout.
        sourceImage.setId(1);
        sourceImage.setAdjustViewBounds(true);
        LayoutParams imgSrcParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //Align it in center in parent view
        imgSrcParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        if (attrs != null) {
            // These attributes are read only when the view comes from XML with attrs present. A
            // missing drawable at index 0 leaves the image empty, and recycle returns the
            // TypedArray afterwards.
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.styleable);
            Drawable src = a.getDrawable(0);
            if (src != null) {
                sourceImage.setImageDrawable(src);
            }
            a.recycle();
        }

        //Setup brush view
        brushDrawingView = new BrushDrawingView(getContext());
        brushDrawingView.setVisibility(GONE);
        brushDrawingView.setId(2);
        LayoutParams brushParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //Align brush layout to source image dimensions
        brushParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        brushParam.addRule(RelativeLayout.ALIGN_BOTTOM, sourceImage.getId());
        brushParam.addRule(RelativeLayout.ALIGN_TOP, sourceImage.getId());

        glFilterView = new GLFilterView(getContext());
        glFilterView.setId(3);
        glFilterView.setVisibility(GONE);
        LayoutParams glFilterLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        glFilterLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        glFilterLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, sourceImage.getId());
        glFilterLayoutParams.addRule(RelativeLayout.ALIGN_TOP, sourceImage.getId());

        //Set listener on the source image
        sourceImage.listener = new SourceImageListener(this);

        // The order of adding sets the drawing order: the brush view, added last, draws over the
        // filter view, which draws over the source image.
        addView(sourceImage, imgSrcParam);
        addView(glFilterView, glFilterLayoutParams);
        addView(brushDrawingView, brushParam);
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public ImageView getSource() {
        return sourceImage;
    }

    public void setFilterEffect(CustomFilterEffect customEffect) {
        glFilterView.setVisibility(VISIBLE);
        // The source bitmap is read at the moment of this call.
        glFilterView.setBitmap(sourceImage.getBitmap());
        glFilterView.customFilterEffect = customEffect;
        glFilterView.requestRender();
    }


    public void setFilterEffect(FilterEffect filterType) {
        glFilterView.setVisibility(VISIBLE);
        glFilterView.setBitmap(sourceImage.getBitmap());
        // A preset effect is wrapped as a CustomFilterEffect built from its effectName, so both
        // overloads leave the GL view holding the same kind of effect object.
        glFilterView.customFilterEffect = new CustomFilterEffect(filterType.effectName);
        glFilterView.requestRender();
    }
}
