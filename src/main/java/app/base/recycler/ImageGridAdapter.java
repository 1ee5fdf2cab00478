package app.base.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.util.DimenUtil;
import app.base.util.StringUtils;

/**
 * The picture grid of the feedback form: one square cell per chosen picture, each with a delete
 * mark, and an "add" cell at the end while fewer than selectMax are chosen. A picture whose upload
 * failed is shown faded.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Called when the "add" cell is tapped.
     */
    public interface AddPhotoListener {
        void onAddPhoto();
    }

    private final Context context;
    private final AddPhotoListener addPhotoListener;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;
    /**
     * Paths whose upload failed.
     */
    private final Set<String> failedPaths = new HashSet<>();

    public ImageGridAdapter(Context context, AddPhotoListener addPhotoListener) {
        this.context = context;
        this.addPhotoListener = addPhotoListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Replaces the pictures; the caller refreshes the grid.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The pictures in grid order, as an ArrayList.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * Removes the picture at position; the caller refreshes the grid.
     */
    public void remove(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks the picture with this (cropped) path as uploaded or not, and redraws the grid.
     */
    public void setUploadStatus(String path, boolean uploaded) {
        if (uploaded) {
            failedPaths.remove(path);
        } else {
            failedPaths.add(path);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SquareRelativeLayout cell = new SquareRelativeLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(picture, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        int size = DimenUtil.dp2px(context, 22);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(size, size);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        cell.addView(delete, deleteParams);
        return new ViewHolder(cell, picture, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.picture.setImageResource(android.R.drawable.ic_input_add);
            holder.picture.setAlpha(1f);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPhotoListener != null) {
                    addPhotoListener.onAddPhoto();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        String path = pathOf(media);
        holder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).centerCrop().into(holder.picture);
        holder.picture.setAlpha(failedPaths.contains(media.getCutPath()) ? 0.4f : 1f);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, list.size());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The cropped file if there is one, else the compressed one, else the original.
     */
    private static String pathOf(LocalMedia media) {
        if (media.isCut() && StringUtils.isNotEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && StringUtils.isNotEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (StringUtils.isNotEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final ImageView delete;

        public ViewHolder(View itemView, ImageView picture, ImageView delete) {
            super(itemView);
            this.picture = picture;
            this.delete = delete;
        }
    }
}
