/*
 * Packs many small callbacks into one function object: kind picks the branch, target is the value
 * captured at construction and argument is the value passed on each call. The branches format
 * collection and descriptor elements as text, set a user property, fill ad revenue event
 * parameters, animate a panel's height and map a preview tap to a camera focus point. Branches 1
 * to 3 delegate to static helpers of the captured types, and any kind above 12 runs the last
 * branch.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.view.children
import androidx.datastore.core.CorruptionException
import com.zenrolio.foundation.advertising.lanvitec.LanviTecBannerApp
import com.zenrolio.foundation.advertising.lanvitec.LanviTecBannerShowLogic
import com.zenrolio.foundation.advertising.lanvitec.variant.internal.BlackFridayBannerDrawingModel
import com.zenrolio.foundation.advertising.lanvitec.variant.internal.BlackFridayBannerParams
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer

class ValueSwitchFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // A collection that contains itself prints that element as a placeholder instead
                // of calling its own toString again.
                return if (argument === target as CollectionBase<*>) {
                    "(this Collection)"
                } else {
                    argument.toString()
                }
            }

            1 -> {
                return BlackFridayBannerDrawingModel.a(
                    target as BlackFridayBannerDrawingModel,
                    argument as BlackFridayBannerParams.Scalable
                )
            }

            2 -> {
                return LanviTecBannerShowLogic.a(target as String, argument as LanviTecBannerApp)
            }

            3 -> {
                return FirebaseSessionsComponent.MainModule.Companion.d(
                    target as SessionDataSerializer,
                    argument as CorruptionException
                )
            }

            4 -> {
                val analytics: LanviTecMacHostBannerAd = target as LanviTecMacHostBannerAd
                val `it`: String = argument as String
                // The string is stored as the fb_id user property, and a menu entry built around
                // the same string is registered under FeatureFlags2.category.
                analytics.setUserProperty("fb_id", `it`)
                FeatureFlags2.addMenuItem(
                    FeatureFlags2.category,
                    "Copy Firebase installation ID",
                    "Set as fb_id user property",
                    FetchErrorHandler(`it`, 7)
                )
                return Unit
            }

            5 -> {
                val binding: PanelBinding = target as PanelBinding
                val change: HeightChange = argument as HeightChange
                val startHeight: Int = change.startHeight
                val panel: View = binding.panel
                val layoutParams: ViewGroup.LayoutParams = panel.layoutParams as ViewGroup.LayoutParams
                // The panel snaps to startHeight first, so the animation starts from that size
                // even if an earlier animation left it elsewhere.
                layoutParams.height = startHeight
                panel.layoutParams = layoutParams
                // HeightAnimator.animator is shared; cancelling the running one before replacing
                // it keeps two animations from writing the height at once.
                HeightAnimator.animator.cancel()
                val animator: ValueAnimator = ValueAnimator.ofInt(startHeight, change.endHeight)
                animator.interpolator = SmoothInterpolator()
                // The new 300 ms animator runs from startHeight to endHeight and is stored back in
                // HeightAnimator so that the next call can cancel it.
                animator.duration = 300L
                HeightAnimator.animator = animator
                animator.addUpdateListener(ViewUpdateListener(panel, 2))
                HeightAnimator.animator.start()
                return Unit
            }

            6 -> {
                val controller: AutoFocusController = target as AutoFocusController
                val pair: Pair2 = argument as Pair2
                val event: MotionEvent = pair.first as MotionEvent
                val camera: CameraHandle = pair.second as CameraHandle
                val point: AutoFocusController.FocusPoint = AutoFocusController.FocusPoint(event.x, event.y)
                val previewView: PreviewView = controller.previewView
                val display: Display? = previewView.display
                val pointMapper: DisplayPointMapper = DisplayPointMapper(
                    display,
                    camera.cameraInfo(),
                    previewView.width.toFloat(),
                    previewView.height.toFloat()
                )
                val cameraInfo: SurfaceRotation = pointMapper.cameraInfo
                // A lensFacing() of 0 is handled as mirrored, which later reverses the rotation
                // and flips the horizontal coordinate.
                val mirrored: Boolean = cameraInfo.lensFacing() == 0
                // Falls back to no rotation when the display rotation cannot be read
                val rotation: Int = try {
                    val degrees: Int = cameraInfo.sensorRotationDegrees(pointMapper.display.rotation)
                    // For a mirrored lens the angle is reversed, so 90 becomes 270; the modulo
                    // keeps 0 at 0 instead of 360.
                    if (mirrored) (360 - degrees) % 360 else degrees
                } catch (e: Exception) {
                    0
                }
                var first: Float = point.x
                var second: Float = point.y
                var firstSize: Float = pointMapper.width
                var secondSize: Float = pointMapper.height
                // At 0 or 180 degrees the axes and sizes are swapped, and the later division pairs
                // them back. For example, a tap at (250, 500) on a 1000 by 2000 view at 0 degrees
                // ends as (250 / 1000, 500 / 2000) = (0.25, 0.25).
                if (rotation != 90 && rotation != 270) {
                    val swappedCoordinate: Float = second
                    second = first
                    first = swappedCoordinate
                    val swappedSize: Float = secondSize
                    secondSize = firstSize
                    firstSize = swappedSize
                }
                // Each rotation flips a coordinate within its size: at 90 degrees the same tap
                // gets first = 1000 - 250 = 750 and ends as (500 / 2000, 750 / 1000) = (0.25,
                // 0.75).
                when (rotation) {
                    90 -> first = firstSize - first
                    180 -> {
                        second = secondSize - second
                        first = firstSize - first
                    }
                    270 -> second = secondSize - second
                }
                val mappedX: Float = if (mirrored) secondSize - second else second
                // Dividing by the sizes gives coordinates between 0 and 1 for taps inside the
                // view.
                val focusPoint: PointF = PointF(mappedX / secondSize, first / firstSize)
                val meteringPoint: FocusMeteringPoint = FocusMeteringPoint()
                meteringPoint.x = focusPoint.x
                meteringPoint.y = focusPoint.y
                meteringPoint.aspectRatio = pointMapper.aspectRatio
                val action: FocusAction = FocusAction(FocusActionBuilder(meteringPoint))
                camera.cameraControl().startFocus(action)
                Helpers.logEvent("MainFocusClick")
                val focusView: View = controller.focusView
                // The focus view is added only when it is not already a child, since a view that
                // already has a parent cannot be added again.
                if (previewView.children.indexOf(focusView) < 0) {
                    previewView.addView(focusView)
                }
                focusView.post(PostedAction(21, controller, point))
                return Unit
            }

            7 -> {
                val dialog: InteractionDialog = target as InteractionDialog
                // The cast only checks the argument's type; its value is not used.
                argument as DialogResult
                dialog.j()
                return Unit
            }

            8 -> {
                return (target as IndexedSource).valueAt(argument as Int)
            }

            9 -> {
                val serializer: ObjectSerializer2 = target as ObjectSerializer2
                val `it`: DescriptorBuilder = argument as DescriptorBuilder
                `it`.annotations = serializer.annotationList
                return Unit
            }

            10 -> {
                val descriptor: DescriptorImpl = target as DescriptorImpl
                val `index`: Int = argument as Int
                val e: String = descriptor.elementNames[`index`]
                // Formats one element as its name and serial name: an element named id whose
                // descriptor has the serial name kotlin.Int gives "id: kotlin.Int".
                return "$e: ${descriptor.elementDescriptorAt(`index`).serialName()}"
            }

            11 -> {
                val revenueData: AdRevenueData = target as AdRevenueData
                val builder: EventParamsReceiver = argument as EventParamsReceiver
                // Micros are converted to whole units, so 1500000 becomes 1.5.
                val valueToSend: Double = revenueData.revenueMicros / 1000000.0
                // The value entry is appended directly to entries rather than through put; the
                // other required fields are always put, and each optional field only when it is
                // not null.
                val revenue: EventParams = EventParams("value", valueToSend, null)
                (builder as ParamBuilder).entries.add(revenue)
                builder.put("currency", revenueData.currency)
                builder.put("ad_platform", revenueData.platform.value)
                revenueData.adSource?.let { str ->
                    builder.put("ad_source", str)
                }
                builder.put("ad_unit_name", revenueData.adUnitName)
                builder.put("ad_format", revenueData.format.value)
                revenueData.placement?.let { str ->
                    builder.put("placement", str)
                }
                revenueData.adSourceId?.let { str ->
                    builder.put("ad_source_id", str)
                }
                revenueData.adSourceInstanceName?.let { str ->
                    builder.put("ad_source_instance_name", str)
                }
                revenueData.adSourceInstanceId?.let { str ->
                    builder.put("ad_source_instance_id", str)
                }
                revenueData.mediationGroupName?.let { str ->
                    builder.put("mediation_group_name", str)
                }
                revenueData.mediationAbTestName?.let { str ->
                    builder.put("mediation_abtest_name", str)
                }
                revenueData.mediationAbTestVariant?.let { str ->
                    builder.put("mediation_abtest_variant", str)
                }
                revenueData.creativeId?.let { str ->
                    builder.put("creative_id", str)
                }
                val `it`: String? = revenueData.dspName
                if (`it` != null) {
                    builder.put("dsp_name", `it`)
                }
                val `id`: String? = revenueData.dspId
                if (`id` != null) {
                    builder.put("dsp_id", `id`)
                }
                return Unit
            }

            12 -> {
                val descriptor: GeneratedDescriptor = target as GeneratedDescriptor
                val `index`: Int = argument as Int
                val e: String = descriptor.elementNames[`index`]
                // Same format as kind 10, but the element descriptor comes from the
                // elementDescriptors list instead of elementDescriptorAt.
                return "$e: ${descriptor.elementDescriptors[`index`].serialName()}"
            }

            else -> {
                val subscription: SettingsSubscription = target as SettingsSubscription
                argument as ResetEvent
                // Any kind not matched above lands here; the event is only type-checked, and the
                // subscription's current value is reset to null.
                subscription.current = null
                return Unit
            }
        }
    }
}
