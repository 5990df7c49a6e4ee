/*
 * Feeds a GridView from an array of drawable resource IDs. Each cell is an ImageView 300 pixels
 * tall that fills its column. A cell scrolled off screen is reused for a new position, and only
 * its image is swapped. Item and ID are the resource ID and the position; for example, three IDs
 * make three cells.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/** Shows one drawable a cell, in the order of the array. */
public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public int[] imageIds;

    public ImageGridAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource ID boxed as an Integer.
        return imageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is one of the ImageViews made below, so the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Size and padding are set only when the view is created; a reused view already has
            // them.
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setPadding(8, 8, 8, 8);
        }
        imageView.setImageResource(imageIds[position]);
        return imageView;
    }
}
