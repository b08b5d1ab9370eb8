package com.veldezo.neighbour.merchant_find.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.jess.arms.a.a.a_2;
import com.jess.arms.base.d;
import com.jess.arms.http.imageloader.c;
import com.vondear.rxtool.n;
import com.veldezo.neighbour.merchant_find.R;

/**
 * Row holder showing a photo taken from the bound object's toString(), with a delete icon.
 */
public class PhotoHolder extends d {

    private a_2 appComponent;
    private c imageLoader;

    ImageView imageView;
    ImageView deleteView;

    public PhotoHolder(View itemView) {
        super(itemView);
        this.appComponent = com.jess.arms.c.a_2.a_6(itemView.getContext());
        imageLoader = appComponent.a_11();
        imageView = itemView.findViewById(R.id.image);
        deleteView = itemView.findViewById(R.id.deleteIv);
    }

    @Override
    public void a(Object data, int position) {
        // data must not be null: toString is called on it here and again below.
        n.b("MerchantPhotoHolder   " + data.toString());
        imageLoader.a(itemView.getContext(),
                me.jessyan.armscomponent.commonsdk.b.b.a_2
                        .a_8()
                        .a(data.toString())
                        .a(imageView)
                        .a());
        // A new listener is set on every bind, so a click reports the current position, not the
        // one from an earlier bind.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.a(v, position);
                n.b("MerchantPhotoHolder   点");
            }
        });

    }
}
