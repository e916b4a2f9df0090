package app.network;

import vc.j_2;

import zd.k0_2;

/**
 * Forwards everything to delegate, except that e wraps the callback so outcomes arrive as Result
 * subclasses.
 */
public final class DelegatingCall implements qe.c_2 {
    public final qe.c_2 delegate;

    public DelegatingCall(qe.c_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean J() {
        return this.delegate.J();
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    @Override
    public final qe.c_2 d_3() {
        // The copy is wrapped again so that clones keep the Result wrapping.
        qe.c_2 copy = this.delegate.d_3();
        j_2.j(copy, "clone(...)");
        return new DelegatingCall(copy);
    }

    @Override
    public final void e(qe.f_2 callback) {
        this.delegate.e(new ResultCallback(callback, this));
    }

    @Override
    public final k0_2 r() {
        k0_2 request = this.delegate.r();
        j_2.j(request, "request(...)");
        return request;
    }
}
