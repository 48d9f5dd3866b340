/* Stand-in server: profile sections and the dynamic profile (issue: profile). */
package standin;

final class ProfileRoutes {
    void register(Router r) {
    }
}
