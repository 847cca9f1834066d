package com.bravifen.timelineview

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * One node of a vertical timeline, drawn beside its row.
 */
object TimelineView {

    /**
     * Only MIDDLE exists, so the when below needs no else branch.
     */
    enum class NodeType {
        // The line runs through the whole row, joining the nodes above and below
        MIDDLE
    }

    /**
     * A line through the row's full height with a circle of nodeSize dp on it, both in color;
     * nodeSecondaryColor, when given, fills the circle's centre.
     */
    @Composable
    fun SingleNode(
        color: Color,
        nodeType: NodeType,
        nodeSize: Float,
        nodeSecondaryColor: Color?,
        isDashed: Boolean,
        isHollow: Boolean
    ) {
        // The canvas is nodeSize dp wide, so the circle just fits its width.
        Canvas(modifier = Modifier.width(nodeSize.dp).fillMaxHeight()) {
            val (lineTop, lineBottom) = when (nodeType) {
                NodeType.MIDDLE -> 0f to size.height
            }
            // Dash lengths are 10 px on and 10 px off, not dp, so they look shorter on denser
            // screens.
            drawLine(
                color = color,
                start = Offset(center.x, lineTop),
                end = Offset(center.x, lineBottom),
                strokeWidth = 2.dp.toPx(),
                pathEffect = if (isDashed) PathEffect.dashPathEffect(floatArrayOf(10f, 10f)) else null
            )
            // Centred on the canvas by default, so the node sits halfway down the row.
            drawCircle(
                color = color,
                radius = nodeSize.dp.toPx() / 2,
                style = if (isHollow) Stroke(width = 2.dp.toPx()) else Fill
            )
            // Half the main radius: a 12 dp node has a 6 dp circle and a 3 dp centre.
            nodeSecondaryColor?.let { drawCircle(color = it, radius = nodeSize.dp.toPx() / 4) }
        }
    }
}
