/* Stand-in server: sign in, sign up, OTP, pincode lookup (issue: stand-in server, sign in and sign up). */
package standin;

final class AccountRoutes {
    void register(Router r) {
    }
}
