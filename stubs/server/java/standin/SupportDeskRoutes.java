/* Stand-in server: the support desk's solutions, tickets and device registration (issue: support desk). */
package standin;

final class SupportDeskRoutes {
    void register(Router r) {
    }
}
