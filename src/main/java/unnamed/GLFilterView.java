/*
 * Filters the photo on the GPU and draws the result to fill the view. The UI thread hands over the
 * bitmap and the effect through volatile fields, and the renderer thread reads each of them once
 * per frame. It uploads the bitmap only after a change, runs the effect from texture 0 into
 * texture 1 when an effect is set, and draws the texture that holds the result. onSurfaceCreated
 * must run before any frame, because it makes the effect context, the texture names and the shader
 * program.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the photo through customFilterEffect. The photo is loaded into texture 0, the effect
 * writes texture 1, and a full-view quad draws the result. It draws only on requestRender.
 */
public class GLFilterView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Written on the UI thread and read on the renderer thread, hence volatile; setBitmap writes
     * it before raising bitmapChanged.
     */
    public volatile Bitmap bitmap;
    public volatile CustomFilterEffect customFilterEffect;
    /**
     * Tells the next frame to upload bitmap into texture 0; that frame clears it again.
     */
    public volatile boolean bitmapChanged;
    /**
     * Index 0 holds the uploaded photo and index 1 the effect's output; both names come from
     * onSurfaceCreated.
     */
    public int[] textures = new int[2];
    public int program;
    public EffectContext effectContext;
    // x, y, s, t for each corner; the bitmap's first row is t = 0, drawn at the top
    public FloatBuffer quad = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(new float[]{-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0});

    public GLFilterView(Context context) {
        super(context);
        // Asks for a GLES 2.0 context, which both the shaders and the android.media.effect
        // framework need.
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Only marks the change; the upload happens on the next frame this view draws.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapChanged = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Needs the GL context to be current on this thread, which holds inside onSurfaceCreated.
        // A new surface brings a new context, so this is made again each time.
        effectContext = EffectContext.createWithCurrentGlContext();
        GLES20.glGenTextures(2, textures, 0);
        program = GLES20.glCreateProgram();
        // The vertex shader passes pos through as clip space and hands tex on as uv, and the
        // fragment shader samples image at uv. image is never set, so it samples texture unit 0,
        // the unit bind uses.
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, "attribute vec2 pos; attribute vec2 tex;"
                + " varying vec2 uv; void main() { gl_Position = vec4(pos, 0.0, 1.0); uv = tex; }"));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float;"
                + " uniform sampler2D image; varying vec2 uv; void main() { gl_FragColor = texture2D(image, uv); }"));
        GLES20.glLinkProgram(program);
        // The new context holds none of the old textures, so the photo must be uploaded again on
        // the next frame.
        bitmapChanged = true;
    }

    /**
     * Creates, sources and compiles one shader, and returns its name for glAttachShader.
     */
    public static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The quad spans clip space from -1 to 1, so it fills any surface size and the image is
        // stretched to the view's shape.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing first means a frame with no bitmap shows only the clear colour.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Read once into a local, so a setBitmap during this frame cannot swap the bitmap between
        // the upload and the size given to the effect.
        Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        if (bitmapChanged) {
            // Cleared before the upload, so a setBitmap that lands during the upload raises the
            // flag again for the next frame.
            bitmapChanged = false;
            bind(textures[0]);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);
        }
        int shown = textures[0];
        CustomFilterEffect filter = customFilterEffect;
        if (filter != null) {
            // A new effect is built from the factory name on each frame that has a filter.
            Effect effect = effectContext.getFactory().createEffect(filter.effectName);
            for (Map.Entry<String, Object> parameter : filter.parameters.entrySet()) {
                effect.setParameter(parameter.getKey(), parameter.getValue());
            }
            // Reads texture 0 at the bitmap's size and writes texture 1 at that same size; for
            // example, a 400 by 300 photo yields a 400 by 300 result.
            effect.apply(textures[0], source.getWidth(), source.getHeight(), textures[1]);
            // The effect is freed at once; texture 1 keeps its output for the draw below.
            effect.release();
            shown = textures[1];
        }
        GLES20.glUseProgram(program);
        bind(shown);
        // Each vertex is four floats with a 16-byte stride: pos reads floats 0 and 1, and tex
        // reads floats 2 and 3. For example, vertex 2 gives pos (-1, 1) and tex (0, 0).
        attribute("pos", 0);
        attribute("tex", 2);
        // Drawn as a strip, the four vertices form two triangles that cover the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Binds to the 2D target of the active unit and sets that texture's sampling. Linear filtering
     * without mipmaps and clamp-to-edge wrapping keep a texture of any size, not only a power of
     * two, usable in GLES 2.0.
     */
    public static void bind(int texture) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Looks up the attribute by name on each call, then points it at quad from the given float
     * onward, two floats per vertex.
     */
    public void attribute(String name, int offset) {
        int location = GLES20.glGetAttribLocation(program, name);
        // The position is counted in floats and stays set in the buffer, so each call must set its
        // own.
        quad.position(offset);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(location);
    }
}
