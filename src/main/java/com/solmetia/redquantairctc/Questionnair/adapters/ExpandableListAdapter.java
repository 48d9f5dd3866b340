/*
 * Feeds an expandable list with sections as groups and their sub sections as children, showing
 * each row's name and how much of it is answered, as a percentage. Group names come from the
 * header list, and child names come from the map, keyed by the section object. Child percentages,
 * however, come from the section's own sub-section array at the same index, so each map list and
 * that array must stay in the same order. Every row is inflated anew on each call instead of
 * reusing convertView.
 */
package com.solmetia.redquantairctc.Questionnair.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Medium;
import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel;
import com.solmetia.redquantairctc.Questionnair.model.GetSubSection;
import com.solmetia.redquantairctc.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<GetSectionListModel> _listDataHeader; // header sections
	// child data: sub sections keyed by their section
	private HashMap<GetSectionListModel, List<GetSubSection>> _listDataChild;

	public ExpandableListAdapter(Context context,
			List<GetSectionListModel> listDataHeader,
			HashMap<GetSectionListModel, List<GetSubSection>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Returns the sub section's name as a String; getChildView casts the result back to
		// String.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon).getName();
				
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		LayoutInflater infalInflater = (LayoutInflater) this._context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = infalInflater.inflate(R.layout.list_item, null);

		Textview_Lato_Regular txtListChild = (Textview_Lato_Regular) convertView
				.findViewById(R.id.lblListItem);
		Textview_Lato_Medium textviewsubSectionPercentage = (Textview_Lato_Medium) convertView
				.findViewById(R.id.textviewsubSectionPercentage);

		txtListChild.setText(childText);
		
		// A sub section with zero questions shows "0 %", so the division below never gets a zero
		// total and can't yield NaN or Infinity.
		if(_listDataHeader.get(groupPosition).getSub_section()[childPosition].getQuestionCount()!=0)
		{
			float questionANsweredCount=_listDataHeader.get(groupPosition).getSub_section()[childPosition].getQuestionAnswerCount();
			float totalQuestionCount=_listDataHeader.get(groupPosition).getSub_section()[childPosition].getQuestionCount();
			
			// The float division keeps fractions: 3 answered of 8 gives 37.5, and the int cast
			// below truncates it to "37 %".
			float FinalAns = (questionANsweredCount/totalQuestionCount)*100;
			
			textviewsubSectionPercentage.setText(String.valueOf((int)FinalAns)+" %");
		}
		else {

			textviewsubSectionPercentage.setText("0 %");
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A section whose sub_section array is null reports no children, whatever the map holds
		// for it; otherwise the count is the size of the map's list.
		if (this._listDataHeader.get(groupPosition).getSub_section() != null) {
			return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size() > 0 ? this._listDataChild
					.get(this._listDataHeader.get(groupPosition)).size()
					: 0;
		} else
			return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition).getName();
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		LayoutInflater infalInflater = (LayoutInflater) this._context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = infalInflater.inflate(R.layout.list_group, null);

		Textview_Lato_Regular lblListHeader = (Textview_Lato_Regular) convertView
				.findViewById(R.id.lblListHeader);
		ImageView imageView2 = (ImageView) convertView
				.findViewById(R.id.imageView2);
		Textview_Lato_Medium textviewsectionPercentage = (Textview_Lato_Medium) convertView
				.findViewById(R.id.textviewsectionPercentage);
		lblListHeader.setText(headerTitle);

		// sections without sub sections show their own percentage
		if (this._listDataHeader.get(groupPosition).getSub_section() == null
				|| this._listDataHeader.get(groupPosition).getSub_section().length == 0) {
			
			// Same zero-question guard as for children: for example, 5 of 10 answered gives "50
			// %", and 0 questions gives "0 %".
			if (_listDataHeader.get(groupPosition).getQuestionCount()!=0) {
				
				float questionANsweredCount=_listDataHeader.get(groupPosition).getQuestionAnswerCount();
				float totalQuestionCount=_listDataHeader.get(groupPosition).getQuestionCount();
				
				float FinalAns = (questionANsweredCount/totalQuestionCount)*100;
				textviewsectionPercentage.setText(String.valueOf((int)FinalAns)+" %");
			} else {
				
				textviewsectionPercentage.setText("0 %");
			}
		}

		int questionCount = this._listDataHeader.get(groupPosition)
				.getQuestionCount();

		// Any non-null sub_section array, even an empty one, gets an arrow: down while collapsed,
		// up while expanded; a null array gets no icon.
		if (this._listDataHeader.get(groupPosition).getSub_section() != null

				&& !isExpanded) {
			imageView2.setImageDrawable(convertView.getResources()
					.getDrawable(R.drawable.down));

		} else if (this._listDataHeader.get(groupPosition).getSub_section() != null
				&& isExpanded

		) {
			imageView2.setImageDrawable(convertView.getResources()
					.getDrawable(R.drawable.up));
		} else {
			imageView2.setImageDrawable(null);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows receive click and selection events.
		return true;
	}
}
