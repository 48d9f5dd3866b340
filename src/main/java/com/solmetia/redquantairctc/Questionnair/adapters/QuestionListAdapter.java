/*
 * Shows a list of questions, each with its trimmed text and a status icon. The answer list runs
 * parallel to the question list by index and may be shorter. A row shows a tick when its answer
 * array holds at least one non-empty string; it shows the uncheck icon when the array is missing,
 * null or all empty.
 */
package com.solmetia.redquantairctc.Questionnair.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solmetia.redquantairctc.Fonts.Textview_Lato_Regular;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionList;
import com.solmetia.redquantairctc.R;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter{
	Context _mContext;
	List<GetQuestionList> _mGetQuestionList;
	/**
	 * Answers per question, by the same index as _mGetQuestionList; each array holds one string
	 * per choice.
	 */
	List<String []> _mgetAnserListList;
	
	public QuestionListAdapter(Context mContext,
			List<GetQuestionList> mGetQuestionList,List<String []> mgetAnserListList) {
		super();
		this._mContext = mContext;
		this._mGetQuestionList = mGetQuestionList;
		this._mgetAnserListList=mgetAnserListList;
	}
	@Override
	public int getCount() {
		return _mGetQuestionList.size();
	}
	@Override
	public Object getItem(int position) {
		return _mGetQuestionList.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row keeps its old text and icon, which is why both are set again on every
		// call below.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) _mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.question_list_item_view, null);
		}
		Textview_Lato_Regular textViewUsername = (Textview_Lato_Regular) convertView
				.findViewById(R.id.textViewQuestion);
		ImageView imageViewQuestionStatrusImage = (ImageView) convertView
				.findViewById(R.id.imageViewQuestionStatrusImage);
		String question = _mGetQuestionList.get(position).getQuestion().getName().trim();
		
		textViewUsername.setText(question);
		
		// Positions past the end of the answer list have no answers yet and show the uncheck icon.
		if (_mgetAnserListList.size()>position) 
		{
			if (_mgetAnserListList.get(position)!=null&&containAnswerInAnyChoice(_mgetAnserListList.get(position))) {
				
				imageViewQuestionStatrusImage.setImageDrawable(convertView
						.getResources().getDrawable(R.drawable.tick));
			}
			else {
				imageViewQuestionStatrusImage.setImageDrawable(convertView
						.getResources().getDrawable(R.drawable.uncheck));

			}
		} else
			imageViewQuestionStatrusImage.setImageDrawable(convertView
					.getResources().getDrawable(R.drawable.uncheck));
		
		return convertView;
	}
	
	/**
	 * Returns true on the first non-empty string: {"", "B"} gives true, while {""} or an empty
	 * array gives false.
	 */
	private boolean containAnswerInAnyChoice(String[] answerArray) {
	if (answerArray.length>0)
	{
		for (int i = 0; i < answerArray.length; i++) {
			if(answerArray[i].length()>0){
				
				return true;
			}
		}
	}			
		return false;
	}
}
