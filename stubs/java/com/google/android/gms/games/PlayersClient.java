// Stand-in for Google Play Games v2 (no registry serves it): the players client, here only a field
// type.
package com.google.android.gms.games;

public interface PlayersClient {
}
