package app.render

class SwitchColors(
    val fallbackColor: Long,
    val checkedEnabledColor: Long,
    val pressedColor: Long,
    val checkedDisabledColor: Long,
    val focusedColor: Long,
    val draggedColor: Long,
    val uncheckedEnabledColor: Long,
    val hoveredColor: Long,
    val uncheckedDisabledColor: Long,
    val errorColor: Long,
) {
    fun pickColor(checked: Boolean, enabled: Boolean): Long {
        return if (checked) {
            if (enabled) checkedEnabledColor else checkedDisabledColor
        } else {
            if (enabled) uncheckedEnabledColor else uncheckedDisabledColor
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SwitchColors) return false
        if (fallbackColor != other.fallbackColor) return false
        if (checkedEnabledColor != other.checkedEnabledColor) return false
        if (pressedColor != other.pressedColor) return false
        if (checkedDisabledColor != other.checkedDisabledColor) return false
        if (focusedColor != other.focusedColor) return false
        if (draggedColor != other.draggedColor) return false
        if (uncheckedEnabledColor != other.uncheckedEnabledColor) return false
        if (hoveredColor != other.hoveredColor) return false
        if (uncheckedDisabledColor != other.uncheckedDisabledColor) return false
        if (errorColor != other.errorColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fallbackColor.hashCode()
        result = result * 31 + checkedEnabledColor.hashCode()
        result = result * 31 + pressedColor.hashCode()
        result = result * 31 + checkedDisabledColor.hashCode()
        result = result * 31 + focusedColor.hashCode()
        result = result * 31 + draggedColor.hashCode()
        result = result * 31 + uncheckedEnabledColor.hashCode()
        result = result * 31 + hoveredColor.hashCode()
        result = result * 31 + uncheckedDisabledColor.hashCode()
        result = result * 31 + errorColor.hashCode()
        return result
    }
}
