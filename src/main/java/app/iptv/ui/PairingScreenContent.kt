/*
 * Draws the sign-in and phone-pairing screen as a two-column row, with credential entry and
 * actions on the left and the pairing card on the right. The caller owns the four MutableState
 * holders. The text fields and toggle buttons write into them directly, and SUBMIT reads three of
 * them at click time and hands them to onSubmit. invoke calls the private composables inside its
 * own Columns, so their elements stack into that column in call order. While isLoading is true, a
 * spinner replaces the left-hand buttons, but the right card and its buttons stay usable.
 */
package app.iptv.ui

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.OptionsMenuContent
import app.render.CompiledContent
import app.ui.settings.UiComponents
import app.ui.settings.UiComponents.FocusableButton
import app.ui.settings.UiComponents.SectionHeader

class PairingScreenContent(
    val statusMessage: String?,
    val isLoading: Boolean,
    val onSubmit: (String, String, Boolean) -> Unit,
    val onPairClick: () -> Unit,
    val showFirstAction: Boolean,
    val showSecondAction: Boolean,
    val usernameState: MutableState<String>,
    val passcodeState: MutableState<String>,
    val pairingCodeState: MutableState<Boolean>,
    val onFirstAction: () -> Unit,
    val pinState: MutableState<Boolean>,
    val onPairingCodeCopied: (String) -> Unit,
    val qrCodeBitmap: Bitmap?,
    val pairingCode: String
) {
    /**
     * Reads the MutableState values during composition, so any write to them, from this screen or
     * from the caller, recomposes the affected parts.
     */
    @Composable
    operator fun invoke() {
        // Vertical centering lines the shorter column up against the middle of the taller one. The
        // 32dp padding and the 32dp gap come out of the width before the weights split what is
        // left.
        Row(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the remaining width 1.3 to 0.9. For example, 968dp left after
            // spacing gives 968 / 2.2 × 1.3 = 572dp here and 396dp to the card. verticalScroll
            // lets this column grow past the screen height, and rememberScrollState keeps the
            // offset across recompositions.
            Column(modifier = Modifier.weight(1.3f).verticalScroll(rememberScrollState())) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // clip comes before background, so the gradient is cut to the 48dp circle, and
                    // the border is then drawn along the same circle.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(listOf(UiComponents.colorPrimaryLight, Color(0xFF8B6F1E))))
                            .border(1.5.dp, UiComponents.colorPrimary, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = "EVA", color = UiComponents.colorBackground, fontSize = 14.sp, fontWeight = FontWeight.Black)
                    }
                    Column {
                        Text(text = "EvA IPTV", color = UiComponents.colorPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
                        Text(text = "THE PRIVATE STREAMING SANCTUARY", color = UiComponents.colorSecondary, fontSize = 10.sp, letterSpacing = 1.sp)
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(text = "Private Screening Access", color = UiComponents.colorTextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text(text = "Authenticate your VIP hardware credentials or pair instantly via your phone.", color = UiComponents.colorSecondary, fontSize = 12.sp)

                // Emits its label, fields, toggle and optional error box straight into this
                // Column, between the subtitle and the 18dp spacer.
                InputPanel()

                Spacer(modifier = Modifier.height(18.dp))

                // While loading, SUBMIT, PAIR and the optional action row are removed, so none of
                // them can be pressed again. The text fields above stay editable.
                if (isLoading) {
                    CircularProgressIndicator(color = UiComponents.colorPrimary)
                } else {
                    // The lambda reads the three states only when clicked, so onSubmit gets the
                    // latest typed text and the current ON/OFF flag, not the values from
                    // composition time.
                    FocusableButton(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        onClick = { onSubmit(usernameState.value, passcodeState.value, pairingCodeState.value) },
                        color = UiComponents.colorPrimary,
                        content = { Text(text = "SUBMIT") }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    FocusableButton(
                        modifier = Modifier.fillMaxWidth().height(46.dp),
                        onClick = onPairClick,
                        color = Color(0xFFF59E0B),
                        content = { Text(text = "PAIR") }
                    )
                    // Adds its own top spacer only when it draws something, so no extra gap
                    // appears under PAIR when both flags are false.
                    AuthSelectionButtonList()
                }
            }
            // padding comes after background and border, so the rounded fill and outline reach the
            // card's outer edge and the content sits 20dp inside. Arrangement.Center centers the
            // children vertically when the card is taller than them.
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .background(UiComponents.colorSurface, RoundedCornerShape(16.dp))
                    .border(1.dp, Color(0x22D4AF37), RoundedCornerShape(16.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SectionHeader(title = "INSTANT MOBILE PAIRING", centered = true)

                QRCodeContainer(qrCodeBitmap = qrCodeBitmap, pairingCode = pairingCode)
                ShortcutHintsPanel()
            }
        }
    }

    /**
     * Has no layout wrapper of its own, so each Spacer, Text and field lands directly in the
     * caller's Column, in order.
     */
    @Composable
    private fun InputPanel() {
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = "VIP ACCOUNT / USERNAME", color = UiComponents.colorSecondary, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // The field is controlled: it shows usernameState.value, and each edit is written back
        // there, so the new text appears only through that state.
        OutlinedTextField(
            value = usernameState.value,
            onValueChange = { usernameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "Username") },
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = UiComponents.colorTextPrimary,
                unfocusedTextColor = UiComponents.colorTextPrimary,
                focusedContainerColor = UiComponents.colorSurface,
                unfocusedContainerColor = UiComponents.colorSurface,
                focusedBorderColor = UiComponents.colorPrimary,
                unfocusedBorderColor = UiComponents.colorBorder
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(text = "SECURITY PASSCODE", color = UiComponents.colorSecondary, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // PasswordVisualTransformation masks only what is drawn. passcodeState keeps the plain
        // characters, and those are what onSubmit receives.
        OutlinedTextField(
            value = passcodeState.value,
            onValueChange = { passcodeState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "Passcode") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = UiComponents.colorTextPrimary,
                unfocusedTextColor = UiComponents.colorTextPrimary,
                focusedContainerColor = UiComponents.colorSurface,
                unfocusedContainerColor = UiComponents.colorSurface,
                focusedBorderColor = UiComponents.colorPrimary,
                unfocusedBorderColor = UiComponents.colorBorder
            )
        )

        Spacer(modifier = Modifier.height(10.dp))
        // Toggles the flag that is handed to onSubmit together with the credentials
        FocusableButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { pairingCodeState.value = !pairingCodeState.value },
            color = UiComponents.colorPrimary,
            cornerRadius = 10.dp,
            content = { Text(text = if (pairingCodeState.value) "ON" else "OFF") }
        )

        // The spacer and red box exist only when statusMessage is non-null, so a null message
        // leaves no gap under the toggle.
        statusMessage?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color(0x33EF4444),
                border = BorderStroke(1.dp, Color(0xFFEF4444))
            ) {
                Text(text = it, color = UiComponents.colorAccent)
            }
        }
    }

    @Composable
    private fun AuthSelectionButtonList() {
        // The outer check skips the spacer and the Row entirely when neither button is shown.
        if (showFirstAction || showSecondAction) {
            Spacer(modifier = Modifier.height(10.dp))
            // Each visible button has weight 1f, so a lone button fills the row. With both shown,
            // a 400dp row gives each (400 - 8) / 2 = 196dp.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (showFirstAction) {
                    FocusableButton(
                        modifier = Modifier.weight(1f).height(40.dp),
                        onClick = onFirstAction,
                        cornerRadius = 8.dp,
                        content = { Text(text = "FIRST") }
                    )
                }
                if (showSecondAction) {
                    // Flips pinState in place instead of calling a callback, so the caller sees
                    // the change only through that state.
                    FocusableButton(
                        modifier = Modifier.weight(1f).height(40.dp),
                        onClick = { pinState.value = !pinState.value },
                        cornerRadius = 8.dp,
                        content = { Text(text = "SECOND") }
                    )
                }
            }
        }
    }

    @Composable
    private fun QRCodeContainer(qrCodeBitmap: Bitmap?, pairingCode: String) {
        Spacer(modifier = Modifier.height(14.dp))
        // size comes before padding, so the white background and border fill the full 160dp, while
        // the content gets 160 - 2 × 8 = 144dp square.
        Box(
            modifier = Modifier
                .size(160.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .border(2.dp, UiComponents.colorPrimaryLight, RoundedCornerShape(12.dp))
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null bitmap shows a spinner in the same 144dp slot, so the caller can pass null
            // until a QR image is ready without the card changing size.
            if (qrCodeBitmap != null) {
                Image(bitmap = qrCodeBitmap.asImageBitmap(), contentDescription = "Pairing QR Code", modifier = Modifier.fillMaxSize())
            } else {
                CircularProgressIndicator(modifier = Modifier.size(36.dp), color = UiComponents.colorPrimary)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Surface(
            shape = RoundedCornerShape(6.dp),
            color = Color(0x33D4AF37),
            border = BorderStroke(1.dp, Color(0x66D4AF37))
        ) {
            // Shows pairingCode as given. COPY CODE below passes this same string to
            // onPairingCodeCopied.
            Text(text = pairingCode, color = UiComponents.colorSecondary)
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = "Phone-to-TV Instant Sync", color = UiComponents.colorTextPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Text(
            text = "Scan QR or visit pairing.example/pair to push playlist without remote typing.",
            color = UiComponents.colorSecondary,
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun ShortcutHintsPanel() {
        Spacer(modifier = Modifier.height(10.dp))
        // Passes the pairingCode held by this instance when clicked, so the copied value matches
        // the code shown above it.
        FocusableButton(
            modifier = Modifier.fillMaxWidth().height(36.dp),
            onClick = { onPairingCodeCopied(pairingCode) },
            color = UiComponents.colorPrimary,
            cornerRadius = 8.dp,
            content = { Text(text = "COPY CODE") }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Asks the panel now whether the phone has confirmed the code, as the poll does.
        FocusableButton(
            modifier = Modifier.fillMaxWidth().height(36.dp),
            onClick = onPairClick,
            cornerRadius = 8.dp,
            content = { CompiledContent(OptionsMenuContent(it, 15)) }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The dot and label are fixed: nothing in this row reads state or responds to input.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(7.dp).background(UiComponents.colorHighlight, CircleShape))
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "Cloudflare DoH 1.1.1.1 Encrypted", color = UiComponents.colorHighlight, fontSize = 10.sp, fontWeight = FontWeight.Medium)
        }
    }
}
