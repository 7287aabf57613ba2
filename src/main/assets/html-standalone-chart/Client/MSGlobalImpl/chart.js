// The chart behind PhoneChart.html and MiniChart.html: draws the bars ChartView hands to
// window.PWMobileChart on a canvas and answers through console messages "@on<Event>:<payload>",
// which ChartView's WebChromeClient reads. Coordinates are CSS pixels (dp).
(function () {
    var query = new URLSearchParams(location.search);
    var redUp = query.get('isHK') === 'true';
    var upColor = redUp ? '#e53935' : '#2e7d32', downColor = redUp ? '#2e7d32' : '#e53935';
    var canvas = document.getElementById('chart');
    var bars = [], patterns = [], dataType = 0;
    var settings = {priceLog: false, volumeLog: false, averages: [], patterns: false, tight: false};
    var scale = null;

    function send(event, payload) {
        console.log('@on' + event + ':' + (payload === undefined ? '' : payload));
    }

    function json(value) {
        return typeof value === 'string' ? (value ? JSON.parse(value) : null) : value;
    }

    function averages() {
        return settings.averages.filter(function (a) { return !a.isVolume && a.periodicity === dataType; });
    }

    // The simple or exponential average of the closes of the maPeriod bars ending at bar i.
    function average(a, i) {
        var n = a.maPeriod, v = 0, j;
        if (i + 1 < n) return null;
        if (a.maType === 'ema') {
            v = bars[i + 1 - n].close;
            for (j = i + 2 - n; j <= i; j++) v += (bars[j].close - v) * 2 / (n + 1);
            return v;
        }
        for (j = i + 1 - n; j <= i; j++) v += bars[j].close;
        return v / n;
    }

    function measure(w, h) {
        var hi = -Infinity, lo = Infinity, top = 0;
        bars.forEach(function (b) { hi = Math.max(hi, b.high); lo = Math.min(lo, b.low); top = Math.max(top, b.volume); });
        var p = settings.priceLog ? Math.log : Number;
        var v = settings.volumeLog ? function (x) { return Math.log(1 + x); } : Number;
        var priceHeight = h * 0.78, step = w / Math.max(bars.length, 1);
        return {
            step: step, height: h,
            x: function (i) { return (i + 0.5) * step; },
            index: function (x) { return Math.max(0, Math.min(bars.length - 1, Math.floor(x / step))); },
            y: function (price) { return 4 + (p(hi) - p(price)) / ((p(hi) - p(lo)) || 1) * (priceHeight - 8); },
            price: function (y) { return hi - (y - 4) / (priceHeight - 8) * (hi - lo); },
            volumeY: function (volume) { return h - v(volume) / (v(top) || 1) * (h - priceHeight - 4); }
        };
    }

    function draw(target, w, h) {
        var c = target.getContext('2d');
        target.width = w;
        target.height = h;
        c.clearRect(0, 0, w, h);
        if (!bars.length) return null;
        var s = measure(w, h), width = Math.max(1, s.step * 0.6);
        bars.forEach(function (b, i) {
            var x = s.x(i), open = s.y(b.open), close = s.y(b.close);
            c.strokeStyle = c.fillStyle = b.close >= b.open ? upColor : downColor;
            c.beginPath();
            c.moveTo(x, s.y(b.high));
            c.lineTo(x, s.y(b.low));
            c.stroke();
            c.fillRect(x - width / 2, Math.min(open, close), width, Math.max(1, Math.abs(open - close)));
            c.fillRect(x - width / 2, s.volumeY(b.volume), width, h - s.volumeY(b.volume));
        });
        averages().forEach(function (a) {
            c.strokeStyle = a.strokeStyle || '#888';
            c.lineWidth = a.lineWidth || 1;
            c.beginPath();
            bars.forEach(function (b, i) { var v = average(a, i); if (v !== null) c.lineTo(s.x(i), s.y(v)); });
            c.stroke();
        });
        shownPatterns().forEach(function (p) {
            var first = bars.findIndex(function (b) { return b.priceDate >= p.startDate; });
            var last = bars.length - 1;
            while (last > 0 && bars[last].priceDate > p.endDate) last--;
            c.strokeStyle = '#1565c0';
            c.setLineDash([4, 3]);
            c.strokeRect(s.x(first), s.y(parseFloat(p.pivotPrice)), s.x(last) - s.x(first), 1);
            c.setLineDash([]);
        });
        return s;
    }

    function shownPatterns() {
        if (!settings.patterns || dataType > 2) return [];
        return patterns.filter(function (p) { return settings.tight || !/tight/i.test(p.type); });
    }

    function redraw() {
        scale = draw(canvas, window.innerWidth, window.innerHeight);
    }

    function image(w, h) {
        var off = document.createElement('canvas');
        draw(off, w, h);
        send('ImageCreated', off.toDataURL('image/png').split(',')[1]);
    }

    function load(details, pattern, type) {
        var d = json(details), p = json(pattern);
        bars = (d && d.chart && d.chart.prices ? d.chart.prices : []).slice().reverse();
        patterns = p && p.patterns ? p.patterns : [];
        dataType = type;
    }

    // What the finger is on: the bar under it, its averages and the pattern it belongs to.
    function node(touch) {
        var i = scale.index(touch.clientX), b = bars[i], prev = bars[i - 1] || b, from = Math.max(0, i - 49), sum = 0;
        for (var j = from; j <= i; j++) sum += bars[j].volume;
        var data = {
            originalXValue: touch.clientX, originalYValue: touch.clientY, snapXValue: Math.round(scale.x(i)),
            datetime: b.priceDate, yValue: scale.price(touch.clientY), close: b.close, high: b.high, low: b.low,
            volume: b.volume, volumeRate: sum ? b.volume / (sum / (i - from + 1)) * 100 : 0,
            priceDollarChange: b.close - prev.close, pricePercentChange: prev.close ? (b.close - prev.close) / prev.close * 100 : 0,
            maDatas: []
        };
        averages().forEach(function (a) {
            var v = average(a, i);
            if (v !== null) data.maDatas.push({period: a.maPeriod, yValue: scale.y(v), price: v});
        });
        shownPatterns().forEach(function (p) {
            if (b.priceDate >= p.startDate && b.priceDate <= p.endDate) {
                data.patternData = {type: p.type, baseStage: p.baseStage, baseDepth: parseFloat(p.baseDepth),
                    baseLength: parseInt(p.baseLength, 10), pivotPrice: parseFloat(p.pivotPrice)};
            }
        });
        return JSON.stringify(data);
    }

    canvas.addEventListener('touchstart', function () { if (scale) send('TrackPriceWillStart'); });
    canvas.addEventListener('touchmove', function (e) { if (scale) send('ShowNodeData', node(e.touches[0])); });
    canvas.addEventListener('touchend', function () { if (scale) send('TrackPriceDidEnd'); });
    window.addEventListener('resize', redraw);

    window.PWMobileChart = {
        setChartData: function (instrument, details, pattern, type) {
            load(details, pattern, type);
            redraw();
            send('ChartEvent', 'chartFinished');
        },
        setChartDataForImage: function (instrument, details, pattern, type, w, h) {
            load(details, pattern, type);
            image(w, h);
        },
        getImageForSize: function (w, h) {
            image(w, h);
        },
        clear: function () {
            bars = [];
            patterns = [];
            redraw();
        },
        setChartSettings: function (priceLog, volumeLog, movingAverages, flag, patternsOn, tight, keyPrice, lang, landscape) {
            settings = {priceLog: priceLog, volumeLog: volumeLog, averages: movingAverages || [], patterns: patternsOn, tight: tight};
            redraw();
        },
        getYAxisByPrice: function (price) {
            if (scale) send('GetYAxisByPrice', scale.y(parseFloat(price)));
        },
        getYAxisByVolume: function (volume) {
            if (scale) send('GetYAxisByVolume', scale.volumeY(parseFloat(volume)));
        }
    };
    send('ChartEvent', 'chartScriptsLoaded');
})();
