/*
 * List adapter for the comment rows of a detail page. It holds the caller's comment list, caches
 * its size, and binds each row's time, text, phone model, user name and vote counts, attaching
 * vote listeners tied to that row's position. Vote counts change in place through
 * increaseGoodCount and increaseBadCount, which redraw the list, and more rows arrive through
 * addComments.
 */
package co.jaldera.gamecenter.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaldera.framework.async.AsyncImageAdapter;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.view.rating.store.CommentStore;
import co.jaldera.gamecenter.view.rating.store.CommentStoreImpl;

import java.util.List;

public final class CommentAdapter extends AsyncImageAdapter
{

  private final Context context2;
  /**
   * The caller's own list, not a copy, so addComments also grows the list the caller passed in.
   */
  private final List    comments;
  /**
   * Cached size that getCount reports; a change made to the list outside addComments is not seen
   * until addComments runs again.
   */
  private int           count;
  private final CommentStore helper;
  CommentPager pager;
  
  protected CommentAdapter
  (final Context context, final List comments,CommentPager pager)
  {
    super( context );
    this.context2 = context;
    this.comments = comments;
    this.count = comments.size();
    this.pager = pager;
    
    helper = CommentStoreImpl.getInstance(context2);
    
  }
  
  /**
   * Both image hooks return null for every row, so no row hands the base adapter an image view or
   * an image URL.
   */
  @Override
  protected final ImageView getImageView (View convertView)
  {
    return null;
  }

  @Override
  protected final String getImageUrl (int position)
  {
    return null;
  }
  
  /**
   * Appends to the shared list and re-reads its size; it does not call notifyDataSetChanged, so
   * the caller has to do that for the new rows to appear.
   */
  public final void addComments (final List comments)
  {
    this.comments.addAll( comments );
    this.count = this.comments.size();
  }
  
  /**
   * Casts the raw list element; an index outside the list throws IndexOutOfBoundsException from
   * List.get.
   */
  public final Comment getComment (final int index)
  {
    return (Comment)comments.get( index );
  }
  
  public final void increaseGoodCount (final int index)
  {
    final Comment comment = getComment( index );
    // Changes the count on the held Comment itself, then redraws so getView rebinds the new
    // number.
    comment.goodCount++;
    notifyDataSetChanged();
  }
  
  public final void increaseBadCount (final int index)
  {
    final Comment comment = getComment( index );
    comment.badCount++;
    notifyDataSetChanged();
  }
  
  /*****************************************************************
   *
   *                   Adapter Data providers
   *
   *****************************************************************/
  @Override
  public final int getCount ()
  {
    return count;
  }
  
  @Override
  public final Object getItem (final int position)
  {
    return getComment( position );
  }
  
  @Override
  public final long getItemId (final int position)
  {
    return position;
  }
  
  /*****************************************************************
   *
   *                     get commenct view
   *
   *****************************************************************/
  @Override
  public final View getView (final int position, View convertView, final ViewGroup parent)
  {
    // A recycled row is reused as it is; every field below is rebound, so nothing from the comment
    // it showed before remains.
    if ( convertView == null )
    {
      final LayoutInflater inflater = LayoutInflater.from( context2 );
      convertView = inflater.inflate( ResourceLayouts.gc_item_listview_comment, parent, false );
    }
    
    final Comment comment = getComment( position );
    
    final Button good = (Button)convertView .findViewById( ResourceIds.good_btn );
    
    final Button bad = (Button)convertView.findViewById( ResourceIds.bad_btn );
    
    final TextView time = (TextView)convertView.findViewById( ResourceIds.time );
    
    final TextView content = (TextView)convertView.findViewById( ResourceIds.comment_content );
    
    final TextView model = (TextView)convertView.findViewById( ResourceIds.phone_model );
    
   
    final TextView goodtxt = (TextView)convertView.findViewById( ResourceIds.good_txt );
    
    final TextView badtxt = (TextView)convertView.findViewById( ResourceIds.bad_txt );
    
    final TextView userNameTxt = (TextView)convertView.findViewById( ResourceIds.use_name );
    
    time.setText( comment.time );
    content.setText( comment.content );
    // The phone model line is hidden when the value is empty, null or the literal text null.
    if((TextUtils.isEmpty(comment.phoneModel)) || comment.phoneModel == null || comment.phoneModel.equals("null")){
    model.setVisibility(View.GONE);
    }else{
    model.setVisibility(View.VISIBLE);
    model.setText( comment.phoneModel );
    }
    // The same three cases fall back to a fixed default name.
    if((TextUtils.isEmpty(comment.userName)) || comment.userName == null || comment.userName.equals("null")){
    userNameTxt.setText("游戏玩家");
    }else{
    userNameTxt.setText(comment.userName);

    }    goodtxt.setText( new StringBuilder().append( comment.goodCount ).toString() );
    badtxt.setText( new StringBuilder().append( comment.badCount ).toString() );
    // Tags and listeners are reset on every bind, so a recycled row reports its current position,
    // not the one it had before.
    good.setTag( position );
    bad.setTag( position );
    good.setOnClickListener( new GoodClickListener(this,position) );
    bad.setOnClickListener( new BadClickListener(this,position) );
    return convertView;
  }
   
}
