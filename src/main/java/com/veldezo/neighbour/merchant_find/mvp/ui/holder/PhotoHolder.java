/*
 * Row holder for a photo. Each bind uses the item's toString() as the image URL and loads it into
 * the image view through the framework image loader. It also wires the delete icon to report the
 * bound position to the base holder's view click listener.
 */
package com.veldezo.neighbour.merchant_find.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_find.R;

public class PhotoHolder extends BaseHolder {

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    ImageView imageView;
    ImageView deleteView;

    public PhotoHolder(View itemView) {
        super(itemView);
        this.appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
        imageView = itemView.findViewById(R.id.image);
        deleteView = itemView.findViewById(R.id.deleteIv);
    }

    @Override
    public void setData(Object data, int position) {
        // A null item fails here with NullPointerException from toString(), before any image is
        // requested.
        n.b("MerchantPhotoHolder   " + data.toString());
        imageLoader.loadImage(itemView.getContext(),
                me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig
                        .builder()
                        .url(data.toString())
                        .imageView(imageView)
                        .build());
        // A new listener replaces the previous one on every bind. The position it captures is
        // therefore always the one from the latest bind of this row.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position, not a position read at click time, together with the
                // tapped delete view.
                mOnViewClickListener.onViewClick(v, position);
                n.b("MerchantPhotoHolder   点");
            }
        });

    }
}
