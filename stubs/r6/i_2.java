// Stand-in for the session SDK's subscriber interface (Firebase is not served here).
// Only the type is used: a Dependency holds one once it is registered.
package r6;

public interface i_2 {
}
