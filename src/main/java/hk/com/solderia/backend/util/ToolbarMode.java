/*
 * Keeps one active mode among toolbars registered by integer id and moves between them, with an
 * optional back stack. A Builder collects SwitchMode entries keyed by mode. build sets the initial
 * state by calling the switched-to hook on the initial mode's entry and the switched-from hook on
 * every other entry. setMode hides the old entry, shows the new one, notifies the listeners, then
 * records the old mode when history is kept; back pops that record without recording again.
 */
package hk.com.solderia.backend.util;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ToolbarMode {

    /**
     * Holds the modes left through setMode with keepHistory true, with the most recent on top.
     */
    private final Stack<Integer> mHistory = new Stack<>();
    private final HashMap<Integer,SwitchMode> mSwitchModeMap;
    private final List<ModeSwitched> mModeSwitcheds = new ArrayList<>();
    private int mCurMode;

    private ToolbarMode(HashMap<Integer, SwitchMode> switchModeMap, int curMode) {
        mSwitchModeMap = switchModeMap;
        mCurMode = curMode;
        for (Map.Entry<Integer, SwitchMode> entry : switchModeMap.entrySet()) {
            if (curMode == entry.getKey()) {
                entry.getValue().doOnSwitchedTo();
            } else {
                entry.getValue().doOnSwitchedFrom();
            }
        }
    }

    /**
     * Switching to the current mode does nothing: no hooks run, no listeners are called and no
     * history is added. mode must have been added through the Builder, because its entry is looked
     * up and called without a check.
     */
    public void setMode(int mode, boolean keepHistory) {
        int lastMode = mCurMode;
        if (lastMode == mode) {
            return;
        }
        mSwitchModeMap.get(mCurMode).doOnSwitchedFrom();
        mCurMode = mode;
        mSwitchModeMap.get(mode).doOnSwitchedTo();
        // A copy of the list is iterated, so a listener added during dispatch is not called this time.
        List<ModeSwitched> listeners = new ArrayList<>(mModeSwitcheds);
        for (int i = 0, s = listeners.size(); i < s; i++) {
            listeners.get(i).onModeSwitched(lastMode, mode);
        }
        // History is pushed after the listeners run, so a listener that calls hasHistory does not
        // yet see lastMode.
        if (keepHistory) {
            mHistory.add(lastMode);
        }
    }

    public ToolbarMode addModeSwitched(ModeSwitched modeSwitched) {
        mModeSwitcheds.add(modeSwitched);
        return this;
    }

    public ToolbarMode removeModeSwitched(ModeSwitched modeSwitched) {
        mModeSwitcheds.remove(modeSwitched);
        return this;
    }

    public int getCurrentMode() {
        return mCurMode;
    }

    public boolean hasHistory() {
        return mHistory.size() > 0;
    }

    /**
     * Example: going 0 to 1 to 2 with history kept leaves [0, 1]; back shows 1 and leaves [0], and
     * back again shows 0. keepHistory is false so that going back does not push the mode just
     * left.
     */
    public void back() {
        if (!hasHistory()) return;
        setMode(mHistory.pop(), false);
    }

    public static class Builder {

        private final HashMap<Integer, SwitchMode> mSwitchModeMap = new HashMap<>();

        public Builder() {}

        /**
         * Mode ids must be zero or greater and unique; a negative or repeated id throws
         * IllegalArgumentException.
         */
        public Builder add(SwitchMode switchMode) {
            int mode = switchMode.mMode;
            if (mode < 0) {
                throw new IllegalArgumentException("Only positive integer is allowed.");
            }

            if (mSwitchModeMap.get(mode) != null) {
                throw new IllegalArgumentException("Mode " + mode + " already exists.");
            }

            mSwitchModeMap.put(mode, switchMode);
            return this;
        }

        /**
         * An initialMode with no entry is not rejected; every registered toolbar then gets the
         * switched-from hook.
         */
        public ToolbarMode build(int initialMode) {
            if (mSwitchModeMap.size() == 0) {
                throw new IllegalStateException("Must have at least one mode.");
            }
            return new ToolbarMode(mSwitchModeMap, initialMode);
        }
    }

    public interface ModeSwitched {
        void onModeSwitched(int lastMode, int newMode);
    }

    public static class SwitchMode {

        private final Toolbar mToolbar;
        private final int mMode;

        public SwitchMode(Toolbar toolbar, int mode) {
            mToolbar = toolbar;
            mMode = mode;
        }

        /**
         * The default hooks toggle visibility; subclasses can override them for other effects.
         * INVISIBLE keeps the toolbar's layout space, unlike GONE.
         */
        public void onSwitchedTo(Toolbar toolbar, int mode) {
            toolbar.setVisibility(View.VISIBLE);
        }

        public void onSwitchedFrom(Toolbar toolbar, int mode) {
            toolbar.setVisibility(View.INVISIBLE);
        }

        private void doOnSwitchedTo() {
            onSwitchedTo(mToolbar, mMode);
        }

        private void doOnSwitchedFrom() {
            onSwitchedFrom(mToolbar, mMode);
        }
    }
}
