// Stand-in for the installations API that the session settings are given (Firebase is not served
// here). Only the type is used.
package j7

interface e_2
