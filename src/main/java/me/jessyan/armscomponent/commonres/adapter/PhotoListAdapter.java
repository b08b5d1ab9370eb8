package me.jessyan.armscomponent.commonres.adapter;

import android.view.View;

import com.jess.arms.base.d;
import com.jess.arms.base.e;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.holder.MerchantPhotoHolder;

/**
 * Shows each item with the public_item_photo layout through a MerchantPhotoHolder.
 */
public class PhotoListAdapter
  extends e
{
  List items;
  
  public PhotoListAdapter(List items)
  {
    super(items);
    // Keeps a second reference to the same list handed to the base class.
    this.items = items;
  }
  
  @Override
  public int a(int viewType)
  {
    return R.layout.public_item_photo;
  }
  
  @Override
  public d a(View view, int viewType)
  {
    return new MerchantPhotoHolder(view);
  }
  
  @Override
  public void a(d holder, int pos)
  {
    super.a(holder, pos);
    MerchantPhotoHolder merchantPhotoHolder = (MerchantPhotoHolder)holder;
  }
}
