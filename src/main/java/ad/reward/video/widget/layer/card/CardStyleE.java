package ad.reward.video.widget.layer.card;

/** End-card style; every style has the one overlay and end card. */
public class CardStyleE extends CardPresenter {
}
