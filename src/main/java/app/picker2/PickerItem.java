package app.picker2;

/**
 * 选择器中的数据
 */
public interface PickerItem {
    //直接返回String类型的被用于显示的文字。交给开发者来处理显示问题。
    String getPickerViewText();
}
