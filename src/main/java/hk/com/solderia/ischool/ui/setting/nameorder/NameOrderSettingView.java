package hk.com.solderia.ischool.ui.setting.nameorder;

/**
 * Setting screen for the order of the name parts: a title row, the name rows (dragged to reorder)
 * and a sample row showing the result.
 */
public interface NameOrderSettingView {

    interface ItemMoved {
        /**
         * Indices count the name rows only, without the title row.
         */
        void onItemMoved(int fromPosition, int toPosition);
    }

    interface SetupNameOrderSettingNameView {
        void onSetupNameOrderSettingNameView(NameOrderSettingNameView view);
    }

    interface NameOrderSettingNameView {

        interface Display {
            void onDisplay(int position);
        }

        NameOrderSettingNameView display(Display display);

        NameOrderSettingNameView setName(String name);
    }

    NameOrderSettingView itemMoved(ItemMoved itemMoved);

    NameOrderSettingView setupNameOrderSettingNameView(SetupNameOrderSettingNameView view);

    NameOrderSettingView setTitle(String text);

    NameOrderSettingView setSample(String data);

    NameOrderSettingView clearCount();

    NameOrderSettingView addCount(int count);
}
