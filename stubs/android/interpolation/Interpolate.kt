// Stand-in for compose-ui-unit's private interpolation helper, used by the repo's copy of FontScaleConverter.
package interpolation

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/**
 * Looks this value up in [sourceValues] and interpolates the matching value in [targetValues],
 * as compose's FontScaleConverterTable does from its sp table to its dp table.
 */
fun Float.interpolate(sourceValues: FloatArray, targetValues: FloatArray): Float =
    FontScaleConverterTable(sourceValues, targetValues).convertSpToDp(this)
