/*
 * Backs the notification ListView with a list of NotificationObject, showing each row's title,
 * description, type icon and label, and a read or unread background. The list given to the
 * constructor is kept by reference and grown in place by add_more_notifications, which then calls
 * notifyDataSetChanged so the view rebinds. getView reuses recycled rows through a ViewHolder
 * stored in each view's tag.
 */
package com.solmetia.redquantairctc.More.Notifications.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationObject;
import com.solmetia.redquantairctc.R;

import java.util.ArrayList;
import java.util.Locale;

public class AdaptorNotification extends BaseAdapter{
    /**
     * This is the caller's list itself, so rows added to it show up here.
     */
    ArrayList<NotificationObject> notifications;
    Context context;
    LayoutInflater inflater;

    public AdaptorNotification(Context c, ArrayList<NotificationObject> notfns){
        context = c;
        notifications = notfns;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int i) {
        return notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers identify rows by position.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        /**
         * Convertview pattern. Every view is associated with the View Holder view so that it can be reused
         */
        if(view == null){
            // The row is inflated with no parent.
            view = inflater.inflate(R.layout.listitem_notification,null,false);
            holder = new ViewHolder();

            holder.tv_title = (Textview_Lato_Regular)view.findViewById(R.id.tv_title);
            holder.tv_detail = (Textview_Lato_Medium)view.findViewById(R.id.tv_detail);
            holder.tv_type = (Textview_Lato_Medium)view.findViewById(R.id.tv_type);
            holder.imgvw_type = (ImageView)view.findViewById(R.id.imgvw_type);
            holder.ll_main = (LinearLayout)view.findViewById(R.id.ll_main);

            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            view.setTag(holder);
        }
        else
            holder = (ViewHolder)view.getTag();


        NotificationObject notfn = (NotificationObject)getItem(i);

        /**
         * Setting Title and detail of every notification object
         */
        holder.tv_title.setText(notfn.getTitle());
        holder.tv_detail.setText(notfn.getDesc());

        // A type outside 1 to 5 sets neither the icon nor the label, so a recycled row keeps
        // whatever the row bound before it showed.
        switch (notfn.getType()){
            case 1: /* Redirect to profile page */
                holder.imgvw_type.setImageResource(R.drawable.notfn_profile);
                // Locale.US makes the uppercase label independent of the device locale, since
                // rules such as Turkish dotted i would otherwise change letters.
                holder.tv_type.setText(context.getResources().getString(R.string.txt_notfn_profile).toUpperCase(Locale.US));
                break;

            case 2: /* Redirect to more assignments page */
                holder.imgvw_type.setImageResource(R.drawable.notfn_promote);
                holder.tv_type.setText(context.getResources().getString(R.string.txt_notfn_promote).toUpperCase(Locale.US));
                break;

            case 3: /* Redirect to mission page */
                holder.imgvw_type.setImageResource(R.drawable.notfn_new);
                holder.tv_type.setText(context.getResources().getString(R.string.txt_notfn_new).toUpperCase(Locale.US));
                break;

            case 4: /* Redirect to history detail page */
                holder.imgvw_type.setImageResource(R.drawable.notfn_rejected);
                holder.tv_type.setText(context.getResources().getString(R.string.txt_notfn_rejected).toUpperCase(Locale.US));
                break;

            case 5: /* Redirect to history detail page */
                holder.imgvw_type.setImageResource(R.drawable.notfn_payments);
                holder.tv_type.setText(context.getResources().getString(R.string.txt_notfn_payment).toUpperCase(Locale.US));
                break;
        }

        /**
         * Setting background color for unread items.
         * Unread is represented by NORMAL GREY LAYOUT and Read is given by WHITE
         */
        if(notfn.isIs_read())
            holder.ll_main.setBackgroundResource(R.color.white);
        else
            holder.ll_main.setBackgroundResource(R.color.rq_normal_grey);

        return view;
    }

    /**
     * Rows are appended in order, followed by a single notifyDataSetChanged; an empty list still
     * triggers that refresh.
     */
    public void add_more_notifications(ArrayList<NotificationObject> notfns){
        for(int i = 0; i < notfns.size(); i++){
            notifications.add(notfns.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views, so each recycled row is bound without searching its layout
     * again.
     */
    static class ViewHolder{
        Textview_Lato_Regular tv_title;
        Textview_Lato_Medium tv_detail, tv_type;
        LinearLayout ll_main;
        ImageView imgvw_type;
    }
}
