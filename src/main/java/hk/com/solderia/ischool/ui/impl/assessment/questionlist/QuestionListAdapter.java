/*
 * Turns a bare item count into rows of five question kinds, with the content supplied through
 * callbacks on QuestionListViewImpl. The adapter stores no question data. getItemViewType asks the
 * owning view for each position's type. onCreateViewHolder inflates the matching layout and hands
 * the new view to the owner's setup callback. onBindViewHolder forwards the position to the row's
 * display method. mCount changes only through clearCount and addCount, which the owning view pairs
 * with the matching notify calls.
 */
package hk.com.solderia.ischool.ui.impl.assessment.questionlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListItemView;

class QuestionListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final QuestionListViewImpl mView;

    private int mCount;

    QuestionListAdapter(QuestionListViewImpl view) {
        mView = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        QuestionListItemView view;

        ViewGroup itemView;
        Context context = parent.getContext();
        // View types 0 to 4 are section title, check box list, multiple choice list, short answer
        // and long answer, and any other value throws. Each cast needs the root of the inflated
        // layout to be that class; otherwise a ClassCastException is thrown.
        switch(viewType) {
        case 0:
            QuestionListSectionTitleViewImpl sectionTitleView = (QuestionListSectionTitleViewImpl)LayoutInflater.from(context).inflate(R.layout.view_assessment_question_list_section_title, parent, false);
            itemView = sectionTitleView;
            view = sectionTitleView;
            // Setup runs once per created row, not once per bind. A recycled row keeps whatever
            // the callback set up on it and learns of new positions only through display.
            mView.setupQuestionListItemView(view, 0);
            break;

        case 1:
            QuestionListCheckboxListViewImpl checkBoxListView = (QuestionListCheckboxListViewImpl)LayoutInflater.from(context).inflate(R.layout.view_assessment_question_list_check_box_list, parent, false);
            itemView = checkBoxListView;
            view = checkBoxListView;
            mView.setupQuestionListItemView(view, 1);
            break;

        case 2:
            QuestionListMultipleChoiceListViewImpl multipleChoiceListView = (QuestionListMultipleChoiceListViewImpl)LayoutInflater.from(context).inflate(R.layout.view_assessment_question_list_multiple_choice_list, parent, false);
            itemView = multipleChoiceListView;
            view = multipleChoiceListView;
            mView.setupQuestionListItemView(view, 2);
            break;

        case 3:
            QuestionListShortAnswerViewImpl shortAnswerView = (QuestionListShortAnswerViewImpl)LayoutInflater.from(context).inflate(R.layout.view_assessment_question_list_short_answer, parent, false);
            itemView = shortAnswerView;
            view = shortAnswerView;
            mView.setupQuestionListItemView(view, 3);
            break;

        case 4:
            QuestionListLongAnswerViewImpl longAnswerView = (QuestionListLongAnswerViewImpl)LayoutInflater.from(context).inflate(R.layout.view_assessment_question_list_long_answer, parent, false);
            itemView = longAnswerView;
            view = longAnswerView;
            mView.setupQuestionListItemView(view, 4);
            break;

        default:
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used just to
        // carry the item view.
        return new RecyclerView.ViewHolder(itemView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // The type is asked for again instead of being read from the holder. The cast below holds
        // only if the type callback gives the same value for a position as when the holder was
        // created.
        int viewType = getItemViewType(position);
        switch(viewType) {
        case 0:
            ((QuestionListSectionTitleViewImpl)holder.itemView).display(position);
            break;

        case 1:
            ((QuestionListCheckboxListViewImpl)holder.itemView).display(position);
            break;

        case 2:
            ((QuestionListMultipleChoiceListViewImpl)holder.itemView).display(position);
            break;

        case 3:
            ((QuestionListShortAnswerViewImpl)holder.itemView).display(position);
            break;

        case 4:
            ((QuestionListLongAnswerViewImpl)holder.itemView).display(position);
            break;

        default:
            throw new IllegalArgumentException("Unknown view type " + viewType + " for position " + position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mView.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The row count is whatever clearCount and addCount have left, independent of any question
        // data.
        return mCount;
    }

    void clearCount() {
        mCount = 0;
    }

    void addCount(int count) {
        mCount += count;
    }

}
