/*
 * A full-screen popup that lists device images in a three-column grid, with the first cell
 * reserved for taking a new picture. Each showAtLocation shows the window at once, then queries
 * the media store on an IO thread and hands the list to the adapter on the main thread. A tap on
 * cell 0 builds a timestamped path in the DCIM folder and starts a camera capture for the host
 * activity; the caller can read that path through getFilePhotoPath. A tap on another cell, or on
 * the close image, goes to the OnSelectPhoto callback when one is set.
 */
package com.jalvilin.foldcity.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.PhotoListAdapter;
import com.jalvilin.foldcity.bean.PhotoBean;
import com.jalvilin.foldcity.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PopupPhotoList extends PopupWindow implements PhotoListAdapter.OnItemClickListener {
    private LayoutInflater mInflater;
    private Context mContext;

    private View mContentView;
    private RecyclerView photoListRecyclerView;
    /**
     * The list starts empty, so the grid shows nothing until the first query finishes. Each load
     * replaces it, and onItemClick indexes into it with adapter positions.
     */
    private ArrayList<PhotoBean> photoList = new ArrayList<>();
    private PhotoListAdapter mPhotoListAdapter;
    private OnSelectPhoto onSelectPhoto;
    /**
     * This is set only when the camera cell is tapped and kept afterwards, so it is null until the
     * first such tap.
     */
    private File file;
    private static final int CAMERA_REQUEST = 0;

    public void setOnSelectPhoto(OnSelectPhoto onSelectPhoto) {
        this.onSelectPhoto = onSelectPhoto;
    }

    /**
     * The host receives the path string of a picked image through onSelectPhoto. onBack fires when
     * the close image is tapped, before the popup dismisses.
     */
    public interface OnSelectPhoto {
        void onSelectPhoto(String path);
        void onBack();
    }

    public PopupPhotoList(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popup_photo_list,
                null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.MyPopupWindow);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);

        initView();
        initListener();
    }

    private void initView(){
        if (mContentView!=null){

            photoListRecyclerView = mContentView.findViewById(R.id.photo_list_recycler_view);
            // The adapter starts with the current empty list and receives each loaded list later
            // through setPhotoArrayList.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
            photoListRecyclerView.setLayoutManager(layoutManager);
            mPhotoListAdapter = new PhotoListAdapter(mContext,photoList);
            photoListRecyclerView.setAdapter(mPhotoListAdapter);
            mPhotoListAdapter.setOnItemClickListener(this);

            ImageView iv_left = mContentView.findViewById(R.id.iv_left);
            iv_left.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_photo_close));

            TextView tv_title = mContentView.findViewById(R.id.tv_middle);
            tv_title.setText(mContext.getResources().getString(R.string.all_photo));

            iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback may be unset, in which case the close image only dismisses.
                    if (onSelectPhoto!=null)
                        onSelectPhoto.onBack();
                    dismiss();
                }
            });
        }
    }

    private void initListener(){

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown before loading starts, so an empty grid may appear briefly. Every
        // call runs its own new query.
        super.showAtLocation(parent, gravity, x, y);

        Observable.create(new ObservableOnSubscribe<ArrayList<PhotoBean>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<PhotoBean>> e) throws Exception {
                // A new list each show, built on this thread; the grid and onItemClick keep
                // reading the old one until onNext hands this one over on the main thread.
                ArrayList<PhotoBean> photos = new ArrayList<>();

                // first entry is the camera placeholder
                photos.add(new PhotoBean());

                // No projection, selection or sort order, so this returns every column of every
                // external image, in the provider's default order. Closed here, even when a row
                // read throws.
                Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,null,null,null,null);
                try {
                    // For example, three images in the store give four entries: the placeholder at
                    // index 0 and the images at 1 to 3.
                    while(cursor.moveToNext()){
                        PhotoBean bean = new PhotoBean();
                        String photoName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                        byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        String photoDesc = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));

                        // drop the trailing terminator byte of the path blob
                        String photoData = new String(data,0,data.length - 1);
                        bean.setPhotoData(photoData);
                        bean.setPhotoDesc(photoDesc);
                        bean.setPhotoName(photoName);
                        photos.add(bean);
                    }
                } finally {
                    cursor.close();
                }
                // The list is emitted once and then completed. An exception thrown above goes to
                // onError, which does nothing, so the grid keeps its previous list.
                e.onNext(photos);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<PhotoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<PhotoBean> photoBeans) {
                        Log.i("ArrayList", photoBeans+"");
                        // Reverses the photos in place, newest first; the camera cell stays first.
                        Collections.reverse(photoBeans.subList(1, photoBeans.size()));
                        // For example, [camera, A, B, C] becomes [camera, C, B, A]. The same list
                        // object is stored here and passed to the adapter, so tapped positions
                        // line up with indexes into photoList.
                        photoList = photoBeans;
                        mPhotoListAdapter.setPhotoArrayList(photoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the file from the latest camera-cell tap, or null if that cell has never been
     * tapped.
     */
    public File getFilePhotoPath() {
        return file;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0){
            // The name is IMG followed by the millisecond clock value and .jpeg, so each tap
            // normally gets a distinct file name.
            String photoName = "IMG" + System.currentTimeMillis() + ".jpeg";
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/"+photoName);
            // Only the parent folder is created, so the camera has somewhere to write; the file
            // itself is not created here.
            file.getParentFile().mkdirs();

            // The capture is started only when the context is an Activity. With any other context
            // the path is still set, but no camera starts.
            if (mContext instanceof Activity)
                FileUtils.startActionCapture((Activity) mContext,file,CAMERA_REQUEST);
        } else {
            // The position is used directly as an index into photoList, which works because the
            // adapter shows that same list with the camera cell at 0.
            if (onSelectPhoto!=null)
                onSelectPhoto.onSelectPhoto(photoList.get(position).getPhotoData());
        }
    }
}
