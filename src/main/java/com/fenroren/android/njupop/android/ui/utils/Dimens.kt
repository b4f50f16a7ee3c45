/*
 * Turns Android dimension resources into Compose Dp values, so layouts can use named sizes instead
 * of literal numbers. The class holds no state. Every property has a composable getter that calls
 * dimensionResource with one R.dimen id, so it resolves again each time it is read and only works
 * inside composition. The one property that is not a plain lookup, noButtonElevation, builds a
 * ButtonElevation from a padding value that it reads through LocalDim.current rather than through
 * this instance.
 */
package com.fenroren.android.njupop.android.ui.utils

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.fenroren.android.njupop.android.R

/**
 * The instance carries no fields, so any two instances return the same values in the same
 * composition. The number in each property name is not checked against the resource it reads. The
 * value comes from the resource tables for the current configuration, so a qualified resource
 * folder can make it differ from the name.
 */
class Dimens {
    /**
     * dimensionResource reads the resource in pixels and divides by the current density. If
     * container_padding16 is 16dp on a device with density 2.0, the resource gives 32px, 32 / 2.0
     * = 16, and the getter returns 16.dp on any screen.
     */
    val containerPadding1000dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding1000)

    val containerPadding248dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding248)

    val containerPadding210dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding210)

    val containerPadding172dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding172)

    val containerPadding150dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding150)

    val containerPadding120dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding120)

    val containerPadding108dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding108)

    val containerPadding100dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding100)

    val containerPadding92dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding92)

    val containerPadding90dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding90)

    val containerPadding84dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding84)

    val containerPadding80dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding80)

    val containerPadding78dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding78)

    val containerPadding66dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding66)

    val containerPadding58dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding58)

    val containerPadding52dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding52)

    val containerPadding48dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding48)

    val containerPadding44dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding44)

    val containerPadding36dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding36)

    val containerPadding32dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding32)

    val containerPadding28dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding28)

    val containerPadding26dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding26)

    val containerPadding24dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding24)

    val containerPadding20dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding20)

    val containerPadding19dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding19)

    val containerPadding18dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding18)

    val containerPadding16dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding16)

    val containerPadding14dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding14)

    val containerPadding12dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding12)

    val containerPadding11dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding11)

    val containerPadding10dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding10)

    val containerPadding8dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding8)

    val containerPadding6dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding6)

    val containerPadding4dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding4)

    val containerPadding2dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding2)

    val containerPadding1dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding1)

    /**
     * noButtonElevation depends on this zero padding. Changing this resource therefore changes
     * every elevation state of that ButtonElevation as well as the spacing.
     */
    val containerPadding0dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding0)

    /**
     * The corner radii are separate resources from the paddings. A radius and a padding with the
     * same number can be changed independently.
     */
    val containerCornerRadius0dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius0)

    val containerCornerRadius4dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius4)

    val containerCornerRadius6dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius6)

    val containerCornerRadius8dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius8)

    val containerCornerRadius10dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius10)

    val containerCornerRadius12dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius12)

    val containerCornerRadius16dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius16)

    val containerCornerRadius20dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_cornerRadius20)

    /**
     * These icon button sizes are not the resources that the iconSize properties further down use,
     * except for iconSize32dp, which reads an icon_button resource.
     */
    val iconButtonSize16dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_button_size16)

    val iconButtonSize24dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_button_size24)

    /**
     * Elevations are returned as Dp values, ready for parameters such as shadow or surface
     * elevation. None of these is used by noButtonElevation.
     */
    val elevation16dp: Dp
        @Composable get() = dimensionResource(R.dimen.elevation_16dp)

    val elevation8dp: Dp
        @Composable get() = dimensionResource(R.dimen.elevation_8dp)

    val elevation4dp: Dp
        @Composable get() = dimensionResource(R.dimen.elevation_4dp)

    val elevation2dp: Dp
        @Composable get() = dimensionResource(R.dimen.elevation_2dp)

    val elevation0dp: Dp
        @Composable get() = dimensionResource(R.dimen.elevation_0dp)

    /**
     * Every state (default, pressed, focused, hovered, disabled) gets the same zero-padding Dp.
     * The result is an elevated button whose height does not change with interaction. It reads
     * LocalDim.current instead of this, so a different Dimens provided through LocalDim decides
     * the values. Because elevatedButtonElevation is itself composable, this getter must also run
     * inside composition.
     */
    val noButtonElevation: ButtonElevation
        @Composable get() = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = LocalDim.current.containerPadding0dp,
            pressedElevation = LocalDim.current.containerPadding0dp,
            focusedElevation = LocalDim.current.containerPadding0dp,
            hoveredElevation = LocalDim.current.containerPadding0dp,
            disabledElevation = LocalDim.current.containerPadding0dp
        )

    /**
     * The container sizes are fixed width or height values, separate from the padding resources.
     * The size-prefixed properties further down draw on some of the same container_size ids.
     */
    val containerSize16dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size16)

    val containerSize32dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size32)

    val containerSize56dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size56)

    val containerSize60dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size60)

    val containerSize64dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size64)

    val containerSize72dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size72)

    val containerSize88dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size88)

    val containerSize110dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size110)


    val containerSize160dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size160)

    val containerSize208dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size208)

    val containerSize308dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size308)

    val containerSize344dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size344)

    /**
     * This offset is a single fixed distance read from its own resource. Moving the element it
     * positions means editing that resource rather than computing a value here.
     */
    val tooltipArrowOffset153dp: Dp
        @Composable get() = dimensionResource(R.dimen.tooltip_arrow_offset153)

    /**
     * The stroke widths are plain Dp, so they can go straight into a BorderStroke. At one or two
     * density units, rounding to pixels can still make them look uneven on low-density screens.
     */
    val borderStroke1dp: Dp
        @Composable get() = dimensionResource(R.dimen.border_stroke1)

    val borderStroke2dp: Dp
        @Composable get() = dimensionResource(R.dimen.border_stroke2)

    /**
     * A single fixed toolbar height. Anything sized relative to the toolbar should read this
     * property so the two stay in step.
     */
    val toolbarHeight48dp: Dp
        @Composable get() = dimensionResource(R.dimen.toolbar_height48)

    /**
     * The property name and the resource name differ, but the value always comes from
     * button_height40. Search for the resource id when tracing its use.
     */
    val buttonWithIcon40dp: Dp
        @Composable get() = dimensionResource(R.dimen.button_height40)


    /**
     * This reads the icon_button_size32 resource, so changing that resource also resizes icons
     * drawn with this property.
     */
    val iconSize32dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_button_size32)

    val iconSize24dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_size24)

    val iconSize16dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_size16)

    val iconSize14dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_size14)

    val iconSize40dp: Dp
        @Composable get() = dimensionResource(R.dimen.icon_size40)

    /**
     * The value comes entirely from max_size_196, whatever number the property name carries.
     */
    val size200dp: Dp
        @Composable get() = dimensionResource(R.dimen.max_size_196)

    val size212dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size212)

    /**
     * This reads the same resource as containerPadding248dp. Editing container_padding248 changes
     * both properties together.
     */
    val size248dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_padding248)

    val size156dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size156)


    /**
     * The size properties mix ids with a size_ prefix and ids with a container_size prefix. Check
     * which one a property reads before changing a resource, since a container_size id may also
     * back a containerSize property.
     */
    val size152dp: Dp
        @Composable get() = dimensionResource(R.dimen.size_152dp)

    val size144dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size144)

    val size136dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size136)

    val size120dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size120)

    val size112dp: Dp
        @Composable get() = dimensionResource(R.dimen.size_112dp)

    val size102dp: Dp
        @Composable get() = dimensionResource(R.dimen.container_size102)

    val size98dp: Dp
        @Composable get() = dimensionResource(R.dimen.size_98dp)

    val size88dp: Dp
        @Composable get() = dimensionResource(R.dimen.size_88dp)

    val size40dp: Dp
        @Composable get() = dimensionResource(R.dimen.size_40dp)

    /**
     * As with every getter here, a missing resource id fails at build time through R. A value
     * changed in XML takes effect the next time the getter is read during recomposition.
     */
    val size16dp: Dp
        @Composable get() = dimensionResource(R.dimen.size_16dp)
}
