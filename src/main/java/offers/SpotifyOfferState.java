package offers;

/** Where the line stands with the Spotify offer; SpotifyActivity sends one analytics event each. */
public enum SpotifyOfferState {
    TO_CONTRACT_SPOTIFY,
    CONTRACTED_PREPAID,
    CONTRACTED_SUBSCRIPTION,
    INACTIVE_SERVICE
}
