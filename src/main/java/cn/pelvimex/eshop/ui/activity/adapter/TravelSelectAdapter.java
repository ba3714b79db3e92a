/*
 * A plain RecyclerView adapter that fetches the selected travel notes from its own constructor and
 * shows each one as image, title and description. The list starts empty, so nothing shows until
 * the response arrives. A "0" code with data replaces the whole list and refreshes the view.
 * Errors and other codes leave the list as it was.
 */
package cn.pelvimex.eshop.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.beans.TravelSpecialNotes;
import cn.pelvimex.eshop.net.Rxjavanet.RetrofitService;
import cn.pelvimex.eshop.net.Rxjavanet.RxSubscribe;
import cn.pelvimex.eshop.utils.common.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected travel notes. The adapter loads them itself when it is made, so a new adapter is a
 * fresh load (TravelSelectedFragment makes a new one on each pull to refresh).
 */
public class TravelSelectAdapter extends RecyclerView.Adapter<TravelSelectAdapter.NoteHolder> {
    private final Context context;
    /**
     * Owned by the adapter; only the response callback changes it, and it always replaces the
     * whole content.
     */
    private final List<TravelSpecialNotes.ApiDataBean> notes = new ArrayList<>();

    public TravelSelectAdapter(Context context) {
        this.context = context;
        // The request starts as soon as the adapter is made, possibly before it is attached;
        // notifyDataSetChanged covers either case.
        RetrofitService.getTravelSelect().subscribe(new RxSubscribe<TravelSpecialNotes>(context) {
            @Override
            protected boolean showDialog() {
                // No dialog, so the notes load quietly in the background.
                return false;
            }

            @Override
            protected void _onNext(TravelSpecialNotes travelSpecialNotes) {
                if (TextUtils.equals(travelSpecialNotes.getApi_code(), "0") && travelSpecialNotes.getApi_data() != null) {
                    // Clearing first means a repeated response never doubles the list.
                    notes.clear();
                    notes.addAll(travelSpecialNotes.getApi_data());
                    notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_travelnotes_select, parent, false);
        return new NoteHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        TravelSpecialNotes.ApiDataBean note = notes.get(position);
        GlideUtils.getInstance().loadImage(context, note.getPicture(), holder.image, R.mipmap.travel_select_default);
        holder.title.setText(note.getName());
        holder.describe.setText(note.getContent());
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Looks up the three views once per item view, so binding does not search the layout again.
     */
    static class NoteHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView describe;

        NoteHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.travelnotes_select_img);
            title = itemView.findViewById(R.id.travelnotes_select_title);
            describe = itemView.findViewById(R.id.travelnotes_select_describe);
        }
    }
}
