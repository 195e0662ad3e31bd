// Stand-in for AndroidX RecyclerView, which no registry reached here serves: it creates and binds
// a holder for each position of its adapter and shows the item views in order, in one column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setAdapter(Adapter<?> adapter) {
    removeAllViews();
    if (adapter != null) {
      for (int position = 0; position < adapter.getItemCount(); position++) {
        addView(adapter.createAndBind(this, position));
      }
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    View createAndBind(ViewGroup parent, int position) {
      VH holder = onCreateViewHolder(parent, getItemViewType(position));
      onBindViewHolder(holder, position);
      return holder.itemView;
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
