/*
 * Binds one photo cell in a list. The constructor takes the app's image loader from the view's
 * context and finds the image and delete views. setData then loads the item's string form as an
 * image URL and wires the delete button to report the click, with the bound position, to the
 * holder's view-click listener.
 */
package me.jessyan.armscomponent.commonres.holder;

import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.vondear.rxtool.n;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfig;

public class MerchantPhotoHolder extends BaseHolder {
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    ImageView deleteView;
    ImageView imageView;
    public MerchantPhotoHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());//拿到ArmsComponent
        imageLoader = appComponent.imageLoader();//拿到ImageLoader管理器,用来加载图片
        imageView = itemView.findViewById(R.id.image);
        deleteView = itemView.findViewById(R.id.deleteIv);

    }

    @Override
    public void setData(Object data, final int position) {
        // The item is read only through toString(), so any object whose string form is a loadable
        // URL works; a null item throws here before the listener is set.
        imageLoader.loadImage(itemView.getContext(), ImageConfig.builder().url(data.toString()).imageView(imageView).build());
        // A new listener replaces the previous one on each bind, so a recycled holder always
        // reports the position from its latest setData call.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(v,position);
                n.b("MerchantPhotoHolder   点");
            }
        });
    }
    
}
