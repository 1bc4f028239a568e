package hk.com.solderia.ischool.ui.impl.assessment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListCheckboxListView;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListMultipleChoiceListView;

/**
 * Example of the staff app's views, which this app carries as a library: the assessment view with
 * two questions, one multiple choice and one check box list, whose answers reach the listeners as
 * a person taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentViewExampleTest {

    private static final String[] TITLES = {"Which instrument?", "Which days suit you?"};
    private static final List<List<String>> OPTIONS = List.of(List.of("Piano", "Violin"), List.of("Sat", "Sun"));

    @Test
    public void answersChangeThroughTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AssessmentViewImpl view = new AssessmentViewImpl(activity);
        activity.setContentView(view);

        Map<Integer, Object> answers = new HashMap<>();
        view.getQuestionListView()
                .getItemViewType(position -> position == 0 ? 2 : 1)
                .setupQuestionListItemView((item, viewType) -> {
                    if (viewType == 2) {
                        QuestionListMultipleChoiceListView choice = (QuestionListMultipleChoiceListView) item;
                        choice.display(position -> choice.setTitle(TITLES[position]).setOptions(OPTIONS.get(position)));
                        choice.answerChanged(answer -> answers.put(0, answer));
                    } else {
                        QuestionListCheckboxListView boxes = (QuestionListCheckboxListView) item;
                        boxes.display(position -> boxes.setTitle(TITLES[position]).setOptions(OPTIONS.get(position)));
                        boxes.answersChanged(list -> answers.put(1, list));
                    }
                })
                .addItem(2);
        // the next frame lays the list out and binds its two rows
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();

        tap(view, "Violin");
        tap(view, "Sat");
        tap(view, "Sun");
        assertEquals("Violin", answers.get(0));
        assertEquals(List.of("Sat", "Sun"), answers.get(1));

        tap(view, "Piano");
        tap(view, "Sat");
        assertEquals("Piano", answers.get(0));
        assertEquals(List.of("Sun"), answers.get(1));
    }

    /** Taps the option with that text. */
    private static void tap(View view, String text) {
        if (!find(view, text)) {
            throw new AssertionError("no option " + text);
        }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private static boolean find(View view, String text) {
        if (view instanceof CompoundButton && text.contentEquals(((CompoundButton) view).getText())) {
            // a check box or radio button toggles on click; performClick's result only tells of an OnClickListener
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
