/*
 * List adapter that inflates the same photo item layout for every view type and binds each row
 * through a MerchantPhotoHolder.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.holder.MerchantPhotoHolder;

public class PhotoListAdapter
  extends DefaultAdapter
{
  List items;
  
  public PhotoListAdapter(List items)
  {
    super(items);
    // Holds the same list object that was passed to super, so changes made through either
    // reference are seen by both.
    this.items = items;
  }
  
  @Override
  public int getLayoutId(int viewType)
  {
    return R.layout.public_item_photo;
  }
  
  @Override
  public BaseHolder getHolder(View view, int viewType)
  {
    return new MerchantPhotoHolder(view);
  }
  
  @Override
  public void onBindViewHolder(BaseHolder holder, int pos)
  {
    super.onBindViewHolder(holder, pos);
    MerchantPhotoHolder merchantPhotoHolder = (MerchantPhotoHolder)holder;
  }
}
