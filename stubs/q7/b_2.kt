// Stand-in for the application info that the session settings are given (Firebase is not served
// here). Only the type is used.
package q7

class b_2
