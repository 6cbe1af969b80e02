/*
 * Drives an article editor list in which each Post is either an editable text block or an image,
 * chosen per row from its filetype. Text rows write edits back into their Post and, while focused,
 * report them through onTextChangeListener. Both kinds of row report move-down, move-up and delete
 * taps with the bound position through OnDownUpChangeListener, and the caller does the reordering.
 * Those two listeners are called directly, so they must be set before rows are bound or tapped.
 */
package com.calderen.yxsh.ui.publish.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.Post;

import java.util.List;

/*
 * @描述 发布文章的适配器
 */
public class PostAdapter extends RecyclerView.Adapter {


    /**
     * This is the caller's list object itself, so getData and AddData share it, and outside edits
     * show once the adapter is notified.
     */
    private List<Post> list;
    private Context context;

    private OnDownUpChangeListener onDownUpChangeListener;
    private OnItemClickListener onItemClickListener;
    private onTextChangeListener mTextListener;


    public PostAdapter(List<Post> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 3 is the text block; every other value from getItemViewType gets the image layout.
        if (viewType == 3) {
            //文本的布局
            View itemView = getView(R.layout.item_post_text);
            TextHolder textHolder = new TextHolder(itemView);
            holder = textHolder;

        } else {
            //图片的布局
            View itemView = getView(R.layout.item_post_img);
            ImgHolder imgHolder = new ImgHolder(itemView);
            holder = imgHolder;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final Post post = list.get(position);

        if (holder instanceof TextHolder) {
            //设置文本
            final TextHolder textHolder = (TextHolder) holder;
            // The watcher left by this holder's previous bind is detached before setText;
            // otherwise the new text would be written into the previously bound Post.
            textHolder.etContent.removeTextChangedListener(textHolder.watcher);
            textHolder.etContent.setText(post.getFileaddress());

            //给编辑框添加数据改变监听
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //把编辑框文本写回数据，有焦点时回调给监听器
                    post.setFileaddress(textHolder.etContent.getText().toString());
                    // The Post takes every change the watcher sees, but the listener hears only of
                    // those made while the field has focus.
                    if (textHolder.etContent.hasFocus()) {
                        mTextListener.onTextChanged(position, textHolder.etContent.getText().toString());
                    }
                }
            };
            // The watcher is kept on the holder so the next bind of this recycled holder can
            // remove it at the top of this branch.
            textHolder.watcher = watcher;
            // A row bound while already focused, such as during a notifyDataSetChanged while
            // typing, needs the watcher now, since no focus change will arrive to attach it.
            if (textHolder.etContent.hasFocus()) {
                textHolder.etContent.addTextChangedListener(watcher);
            }

            //监听文本框焦点变化
            textHolder.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Attaching only while focused keeps rebinding from firing the watcher. Each
                    // bind replaces the focus listener, so only this bind's watcher is toggled.
                    if (hasFocus) {
                        textHolder.etContent.addTextChangedListener(watcher);
                    } else {
                        textHolder.etContent.removeTextChangedListener(watcher);
                    }
                }
            });


            //文本上下移动删除的点击响应事件
            textHolder.downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index passed is the position at bind time, so after moving or deleting
                    // items the caller must notify the adapter to rebind rows with fresh
                    // positions.
                    onDownUpChangeListener.onDown(v, position);
                }
            });

            textHolder.upButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onDownUpChangeListener.onUp(v, position);
                }
            });

            textHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onDownUpChangeListener.onDrop(v, position);
                }
            });


        } else {

            ImgHolder imgHolder = (ImgHolder) holder;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.placeholder)
                    .fitCenter();
            // For image rows the Post's fileaddress is the image source; for text rows it holds
            // the text itself.
            Glide.with(context).load(post.getFileaddress()).apply(options).into(imgHolder.imageView);

            //给图片的上下移动和删除添加点击响应事件
            imgHolder.downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDownUpChangeListener.onDown(v, position);
                }
            });
            imgHolder.upButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDownUpChangeListener.onUp(v, position);
                }
            });
            imgHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDownUpChangeListener.onDrop(v, position);
                }
            });


        }

    }

    public List<Post> getData() {
        return list;
    }

    /**
     * Appends to the shared list and then rebinds every row, even when addlist is empty.
     */
    public void AddData(List<Post> addlist) {
        list.addAll(addlist);
        notifyDataSetChanged();
    }

    private View getView(int LayoutResId) {
        return View.inflate(context, LayoutResId, null);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    //按文件类型返回不同的item类型
    @Override
    public int getItemViewType(int position) {
        // filetype is stored as a string and parsed here: "3" selects the text layout, and a
        // non-numeric value throws NumberFormatException.
        return Integer.parseInt(list.get(position).getFiletype());
    }

    //设置上下移动和删除的回调
    public void setOnDownUpChangeListener(OnDownUpChangeListener onDownUpChangeListener) {
        this.onDownUpChangeListener = onDownUpChangeListener;
    }

    //设置item整个布局被点击的回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //设置文本框数据改变的回调
    public void setOnTextChangeListener(onTextChangeListener mTextListener) {
        this.mTextListener = mTextListener;
    }

    //文章的RecyclerView里面Item的ImgHolder
    public static class ImgHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView downButton;
        ImageView upButton;
        ImageView deleteButton;

        public ImgHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            upButton = itemView.findViewById(R.id.iv_up);
            downButton = itemView.findViewById(R.id.iv_down);
            deleteButton = itemView.findViewById(R.id.iv_delete);

        }

    }

    //获取文章的RecyclerView里面第一个Item的高度
    public int getItemHight(LinearLayoutManager manager) {

        // getChildAt counts attached views, so this is the first visible row, not necessarily item
        // 0, and at least one row must be laid out. getMeasuredHeight leaves out margins.
        View view = manager.getChildAt(0);
        int height = view.getMeasuredHeight();
        return height;
    }

    //文章的RecyclerView里面Item的TextHolder
    public static class TextHolder extends RecyclerView.ViewHolder {

        EditText etContent;
        TextWatcher watcher;
        ImageView deleteButton;
        ImageView downButton;
        ImageView upButton;

        public TextHolder(View itemView) {
            super(itemView);
            etContent = itemView.findViewById(R.id.et_post_content);
            upButton = itemView.findViewById(R.id.iv_up);
            downButton = itemView.findViewById(R.id.iv_down);
            deleteButton = itemView.findViewById(R.id.iv_delete);

        }

    }

    //定义一个删除和上下移动的回调
    public interface OnDownUpChangeListener {

        /**
         * Each callback gets the tapped button and the row's bind-time position; onDrop serves
         * delete taps, and onDown and onUp serve the arrow taps.
         */
        void onDrop(View view, int position);

        void onDown(View view, int position);

        void onUp(View view, int position);

    }

    //文章中Item点击的回调
    public interface OnItemClickListener {
        void onClick(String picpath, int position);

    }

    //文本编辑框文本改变的监听
    public interface onTextChangeListener {
        /**
         * position is the row's bind-time index and str is the field's full current text, not only
         * the changed part.
         */
        void onTextChanged(int position, String str);
    }

}
