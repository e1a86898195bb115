/*
 * Composable screen for a video that was rejected or returned. It shows a preview, the title, the
 * description, a status label, the submitted date and each rejection reason in a scrolling column.
 * A submit button is laid over that column inside a Box. Every value is read from RejectionState
 * during composition, and the button runs submitAction through a coroutine scope remembered for
 * this composition.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun VideoRejectedComponent(
    rejectedState: RejectionState,
    submitAction: () -> Unit
) {
    // The scope is tied to this composition, so coroutines launched from the button are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // A Box is used so the button can be aligned on its own. It is declared after the column, so
    // it is drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Scrollable details, leaving room at the bottom for the submit button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(bottom = 56.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The preview gets a fixed 300dp height, and the 24dp padding is applied inside that
            // height.
            VideoPreview(
                rejectedState.previewUrl(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
                    .padding(24.dp)
            )

            Text(
                rejectedState.title(),
                color = MaterialTheme.colors.l(),
                fontSize = 18.sp,
                lineHeight = 18.sp,
                modifier = Modifier.padding(start = 16.dp, end = 24.dp)
            )
            Text(
                rejectedState.description(),
                color = MaterialTheme.colors.q(),
                fontSize = 16.sp,
                lineHeight = 16.sp,
                modifier = Modifier.padding(start = 16.dp, end = 18.dp, top = 2.dp)
            )

            // isReturned chooses the label: true shows returned_status, and false shows
            // rejected_status.
            val rejectedOrReturned =
                if (rejectedState.isReturned()) {
                    stringResource(
                        StringResources2.returned_status
                    )
                } else {
                    stringResource(
                        StringResources2.rejected_status
                    )
                }
            // Modifier order matters here. The padding before background acts as an outer margin,
            // and the 6dp padding after it spaces the text inside the rounded accent fill.
            Text(
                text = rejectedOrReturned,
                color = Color.f(),
                fontSize = 14.sp,
                lineHeight = 14.sp,
                modifier = Modifier
                    .padding(start = 16.dp, end = 18.dp, top = 4.dp)
                    .background(AppColors.accent, RoundedCornerShape(2.dp))
                    .padding(6.dp)
            )
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.h()
            ) {
                // The icon uses the same tint as the date text beside it, so the row reads as one
                // unit.
                Icon(
                    painterResource(DrawableIds.ic_bottombar_submit), "",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(18.dp),
                    tint = MaterialTheme.colors.l()
                )
                // Only the label has start padding, so the date value follows the label directly.
                Row {
                    Text(
                        stringResource(StringResources2.details_date_submitted),
                        color = MaterialTheme.colors.l(),
                        fontSize = 18.sp,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                    Text(
                        rejectedState.submittedDate(),
                        color = MaterialTheme.colors.l(),
                        fontSize = 18.sp
                    )
                }
            }

            Column(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 32.dp)
            ) {
                // Reasons render in the order rejectionReasons returns them, one padded column
                // each, and an empty list renders nothing. A null title or description falls back
                // to an empty string, so the entry still keeps its place and spacing.
                for (reasons in rejectedState.rejectionReasons()) {
                    Column(
                        modifier = Modifier.padding(top = 8.dp)
                    ) {
                        Text(
                            reasons.getTitle() ?: "",
                            color = MaterialTheme.colors.p(),
                            fontSize = 18.sp,
                            lineHeight = 18.sp
                        )
                        Text(
                            reasons.getDescription() ?: "",
                            color = MaterialTheme.colors.l(),
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }

        // The button is 48dp high with 16dp top and 26dp bottom padding and fills the width after
        // alignment. RoundedCornerShape(50) is a percentage, so the ends are fully rounded.
        Button(
            onClick = { launchSubmit(scope, action = submitAction) },
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 26.dp)
                .height(48.dp)
                .align(Alignment.a())
                .fillMaxWidth(),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent)
        ) {
            SubmitButtonContent()
        }
    }
}

/**
 * Returns at once without waiting. The action runs inside the launched coroutine, so if the scope
 * is already cancelled, the action does not run.
 */
fun launchSubmit(scope: CoroutineScope, action: () -> Unit) {
    scope.launch {
        action()
    }
}
