/*
 * Builds one plain TextView per tool name and, on a tap, hands that name to the listener given to
 * the constructor. Both the cell count and the reported name come from the tools array, so a name
 * added there becomes a new cell.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The editor's tool strip: one cell a tool, and a tap tells the listener which tool was picked. */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {

    /**
     * Holds only one tool, so every tap reports "Brush".
     */
    public String[] tools = {"Brush"};
    public ToolListener listener;

    public ToolAdapter(ToolListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Padding is in pixels, while setTextSize(18) is in sp.
        textView.setPadding(32, 8, 32, 8);
        textView.setTextSize(18);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tools[position]);
        // The click listener is set again on every bind, replacing the one left on a recycled
        // cell.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at tap time, not captured at bind, so it
                // stays right if the cell is later rebound to another item.
                listener.onToolSelected(tools[holder.getBindingAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ToolListener {
        void onToolSelected(String tool);
    }
}
