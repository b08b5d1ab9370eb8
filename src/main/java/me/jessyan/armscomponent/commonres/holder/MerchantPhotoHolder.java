package me.jessyan.armscomponent.commonres.holder;

import android.view.View;
import android.widget.ImageView;

import com.jess.arms.a.a.a_2;
import com.jess.arms.base.d;
import com.jess.arms.http.imageloader.c;
import com.vondear.rxtool.n;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class MerchantPhotoHolder extends d {
    private c imageLoader;
    private a_2 appComponent;
    ImageView deleteView;
    ImageView imageView;
    public MerchantPhotoHolder(View itemView) {
        super(itemView);
        appComponent = com.jess.arms.c.a_2.a_6(itemView.getContext());//拿到ArmsComponent
        imageLoader = appComponent.a_11();//拿到ImageLoader管理器,用来加载图片
        imageView = itemView.findViewById(R.id.image);
        deleteView = itemView.findViewById(R.id.deleteIv);

    }

    @Override
    public void a(Object data, final int position) {
        // data must be non-null, since its toString() is used as the image URL.
        imageLoader.a(itemView.getContext(), ImageConfig.builder().url(data.toString()).imageView(imageView).build());
        // Every bind sets a new listener that replaces the old one, so a recycled view reports the
        // position from its latest bind.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.a(v,position);
                n.b("MerchantPhotoHolder   点");
            }
        });
    }
    
}
